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
import utilities.messages.NewMatchStartedMessage;

import dalrevel.Playfuel.InvalidSettingException;
import dalrevel.Playfuel.InvalidSlotException;
import dalrevel.Playfuel.NoSuchPasswordException;

@SuppressWarnings("deprecation")
public class MatchHandlerTest implements Observer {

	private Lobby lobby;
	private MatchHandler handler;
	private List<Object> received = new ArrayList<Object>();

	@Before
	public void makeMatch(){
		lobby = new Lobby(new Game(), 42);
		Slot alice = new Slot(new Profile("alice"), 0);
		Map<Setting,Object> colour = new HashMap<Setting,Object>();
		colour.put(new Setting("text", "red", "colour", "Colour"), "blue");
		alice.setNewSettings(colour);
		lobby.getSlots().add(alice);
		lobby.getSlots().add(new Slot(new Profile("bob"), 1));
		lobby.getSlots().add(new Slot(2));
		lobby.getCurrentSettings().put(new Setting("number", "3", "rounds", "Rounds"), 5);
		lobby.getCurrentSettings().put(new Setting("text", "", "mode", "Mode"), null);
		handler = new MatchHandler(lobby, 7, 4455);
		MessageBus.getInstance().addObserver(this);
	}

	@After
	public void unsubscribe(){
		MessageBus.getInstance().deleteObserver(this);
	}

	public void update(Observable bus, Object message){
		received.add(message);
	}

	@Test
	public void occupiedSlotsGetPasswordsThatFindThem() throws Exception {
		Map<String,Integer> passwords = handler.getPasswordMap();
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

}
