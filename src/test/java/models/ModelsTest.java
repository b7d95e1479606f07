/*
 * Checks Lobby's empty-slot bookkeeping and that Setting keeps unusual text intact.
 */
package models;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ModelsTest {

	@Test
	public void emptySlotsAndRemovingAUser(){
		Lobby lobby = new Lobby(new Game(), 1);
		Slot first = new Slot(new Profile("alice"), 0);
		Slot empty = new Slot(1);
		Slot second = new Slot(new Profile("alice"), 2);
		Slot other = new Slot(new Profile("bob"), 3);
		lobby.getSlots().addAll(Arrays.asList(first, empty, second, other));
		assertEquals(Arrays.asList(empty), lobby.getEmptySlotsInLobby());
		// Both slots holding that username are emptied, while the other user's slot keeps its
		// profile.
		lobby.removeUserFromSlot("alice");
		assertEquals(Arrays.asList(first, empty, second), lobby.getEmptySlotsInLobby());
		assertEquals("bob", other.getProfile().getUsername());
	}

	@Test
	public void settingTextSurvivesItsStoredForm(){
		// Percent signs, ampersands, spaces and non-ASCII letters all come back unchanged from the
		// getters.
		Setting setting = new Setting("text", "50% & more", "odd", "Größe der Welt");
		assertEquals("50% & more", setting.getDefault());
		assertEquals("Größe der Welt", setting.getPrettyname());
	}

}
