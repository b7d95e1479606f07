/*
 * Checks MatchHandler against lobby 42, which has three slots: slot 0 with a colour setting, slot
 * 1 with none and slot 2 empty. The lobby also has a global rounds value and a global mode with no
 * value. Each test subscribes itself to the bus and records every pushed message in received, so
 * it can check both return values and what reached the bus.
 */
package gameServer;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import models.Game;
import models.Lobby;
import models.Profile;
import models.Setting;
import models.Slot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import utilities.MessageBus;
import utilities.messages.MatchAbortedMessage;
import utilities.messages.MatchEndedMessage;
import utilities.messages.NewMatchStartedMessage;

import dalrevel.Playfuel.InvalidSettingException;
import dalrevel.Playfuel.InvalidSlotException;
import dalrevel.Playfuel.MalformedResultsException;
import dalrevel.Playfuel.NoSuchPasswordException;

@SuppressWarnings("deprecation")
public class MatchHandlerTest implements Observer {

	private Lobby lobby;
	private MatchHandler handler;
	/**
	 * Filled synchronously by update, so a message is here as soon as the pushing call returns.
	 */
	private List<Object> received = new ArrayList<Object>();

	@Before
	public void makeMatch(){
		lobby = new Lobby(new Game(), 42);
		Slot alice = new Slot(new Profile("alice"), 0);
		Map<Setting,Object> colour = new HashMap<Setting,Object>();
		// The slot's value blue, not the setting's default red, is what getValueOfSlotSetting
		// returns.
		colour.put(new Setting("text", "red", "colour", "Colour"), "blue");
		alice.setNewSettings(colour);
		lobby.getSlots().add(alice);
		lobby.getSlots().add(new Slot(new Profile("bob"), 1));
		lobby.getSlots().add(new Slot(2));
		lobby.getCurrentSettings().put(new Setting("number", "3", "rounds", "Rounds"), 5);
		// A null value makes lookups of mode fail with InvalidSettingException, as
		// globalSettingByIdentifier checks.
		lobby.getCurrentSettings().put(new Setting("text", "", "mode", "Mode"), null);
		// Match id 7 and port 4455 reappear in the pushed messages.
		handler = new MatchHandler(lobby, 7, 4455);
		MessageBus.getInstance().addObserver(this);
	}

	@After
	public void unsubscribe(){
		// The bus is a process-wide singleton, so without this each finished test would keep
		// recording later tests' messages.
		MessageBus.getInstance().deleteObserver(this);
	}

	public void update(Observable bus, Object message){
		received.add(message);
	}

	@Test
	public void occupiedSlotsGetPasswordsThatFindThem() throws Exception {
		Map<String,Integer> passwords = handler.getPasswordMap();
		// Only the two occupied slots get a password; the empty slot 2 gets none.
		assertEquals(2, passwords.size());
		for(Map.Entry<String,Integer> e : passwords.entrySet()){
			assertEquals(e.getValue().intValue(), handler.getSlotWithPassword(e.getKey()));
		}
		assertFalse(passwords.containsValue(2));
		try {
			handler.getSlotWithPassword("unknown");
			fail();
		} catch (NoSuchPasswordException e) {}
	}

	@Test
	public void globalSettingByIdentifier() throws Exception {
		// Returns the lobby's value 5, not the setting's default 3.
		assertEquals(5, handler.getValueOfGlobalSetting("rounds"));
		try {
			handler.getValueOfGlobalSetting("missing");
			fail();
		} catch (InvalidSettingException e) {}
		try {
			handler.getValueOfGlobalSetting("mode");
			fail();
		} catch (InvalidSettingException e) {}
	}

	@Test
	public void slotSettingsAndUserNames() throws Exception {
		assertEquals("blue", handler.getValueOfSlotSetting(0, "colour"));
		assertEquals("bob", handler.getUserNameForSlot(1));
		// An empty slot has a null user name, while index 3, past the last slot, throws
		// InvalidSlotException.
		assertNull(handler.getUserNameForSlot(2));
		try {
			handler.getValueOfSlotSetting(1, "colour");
			fail();
		} catch (InvalidSettingException e) {}
		try {
			handler.getUserNameForSlot(3);
			fail();
		} catch (InvalidSlotException e) {}
		try {
			handler.getValueOfSlotSetting(3, "colour");
			fail();
		} catch (InvalidSlotException e) {}
	}

	@Test
	public void numberOfSlotsIsTheLobbys(){
		assertEquals(3, handler.getNumberOfSlots());
	}

	@Test
	public void serverIsReadyTellsTheBus(){
		handler.serverIsReady();
		assertEquals(1, received.size());
		NewMatchStartedMessage message = (NewMatchStartedMessage) received.get(0);
		assertEquals(42, message.getLobbyId());
		assertEquals(7, message.getMatchId());
		assertEquals(4455, message.getPortNumber());
		assertEquals(handler.getPasswordMap(), message.getPasswords());
	}

	@Test
	public void resultsReachTheBus() throws Exception {
		Map<Integer,Integer> results = new HashMap<Integer,Integer>();
		results.put(0, 2);
		results.put(1, 1);
		handler.matchEndedWithResult(results);
		MatchEndedMessage message = (MatchEndedMessage) received.get(0);
		assertEquals(42, message.getLobbyId());
		assertEquals(7, message.getMatchId());
		assertEquals(results, message.getResults());
	}

	@Test
	public void malformedResultsThrowAndPushNothing(){
		// Each row is flat slot and placement pairs: slot 3 does not exist, placement 0 is
		// rejected, and two slots sharing placement 1 are rejected.
		int[][] malformed = { {3, 1}, {0, 0}, {0, 1, 1, 1} };
		for(int[] pairs : malformed){
			Map<Integer,Integer> results = new HashMap<Integer,Integer>();
			for(int i=0;i<pairs.length;i+=2){
				results.put(pairs[i], pairs[i+1]);
			}
			try {
				handler.matchEndedWithResult(results);
				fail();
			} catch (MalformedResultsException e) {}
		}
		// Rejection happens before any message is pushed.
		assertTrue(received.isEmpty());
	}

	@Test
	public void endWithoutResultsAndAbortReachTheBus(){
		handler.matchEndedWithoutResults();
		handler.matchAborted();
		// Messages arrive in call order, and the ended one has null results.
		MatchEndedMessage ended = (MatchEndedMessage) received.get(0);
		assertEquals(7, ended.getMatchId());
		assertNull(ended.getResults());
		MatchAbortedMessage aborted = (MatchAbortedMessage) received.get(1);
		assertEquals(42, aborted.getLobbyId());
		assertEquals(7, aborted.getMatchId());
	}

}
