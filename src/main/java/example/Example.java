/*
 * Runs a single match end to end inside one process. main fills a two-slot lobby, subscribes an
 * Example to the bus and hands a MatchHandler to ExampleGameServer. The handler's serverIsReady
 * pushes NewMatchStartedMessage, and update answers it by launching one client per password. Later
 * the server thread's matchEndedWithResult pushes MatchEndedMessage, which update prints.
 */
package example;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import gameServer.MatchHandler;

import models.Game;
import models.Lobby;
import models.Profile;
import models.Setting;
import models.Slot;

import utilities.MessageBus;
import utilities.messages.MatchEndedMessage;
import utilities.messages.NewMatchStartedMessage;

/**
 * Plays the platform's part for one match on loopback: builds a lobby of two players, hands its
 * MatchHandler to the example game server, launches a client for each password that the bus
 * announces and prints the results. Arguments: [port]
 */
@SuppressWarnings("deprecation")
public class Example implements Observer {

	public static void main(String[] args){
		// With no argument the port is 4455; an argument that is not an integer makes parseInt
		// throw NumberFormatException.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 4455;
		Lobby lobby = new Lobby(new Game(), 1);
		Setting colour = new Setting("text", "red", "colour", "Colour");
		String[] players = {"alice", "bob"};
		String[] colours = {"red", "green"};
		for(int i=0;i<players.length;i++){
			Slot slot = new Slot(new Profile(players[i]), i);
			Map<Setting,Object> settings = new HashMap<Setting,Object>();
			settings.put(colour, colours[i]);
			slot.setNewSettings(settings);
			lobby.getSlots().add(slot);
		}
		lobby.getCurrentSettings().put(new Setting("number", "3", "rounds", "Rounds"), 3);

		// Subscribing before the server launch matters: the start message is pushed while
		// serverLaunchedByPlayfuel runs, so a later observer would never see it.
		MessageBus.getInstance().addObserver(new Example());
		new ExampleGameServer().serverLaunchedByPlayfuel(new MatchHandler(lobby, 1, port));
	}

	public void update(Observable bus, Object message){
		if(message instanceof NewMatchStartedMessage){
			NewMatchStartedMessage started = (NewMatchStartedMessage) message;
			for(String password : started.getPasswords().keySet()){
				// Clients run one after another on the pushing thread, so HashMap key order
				// decides which one connects first and takes placement 1.
				new ExampleGameClient().clientLaunchedByPlayfuel("localhost", started.getPortNumber(), password);
			}
		}else if(message instanceof MatchEndedMessage){
			System.out.println("match ended, placement by slot: " + ((MatchEndedMessage) message).getResults());
		}
	}

}
