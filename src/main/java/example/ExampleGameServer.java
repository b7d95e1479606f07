/*
 * Serves one match over loopback TCP for the Playfuel it is given. The listening socket is bound
 * on the calling thread and the accept loop runs on a new thread. Only after both does
 * serverIsReady run, so clients started from the start message find the port already open. Each
 * received line is resolved to a slot and that slot's data are sent back; after the last accept
 * the results go to matchEndedWithResult.
 */
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import dalrevel.Playfuel;
import dalrevel.PlayfuelGameServer;

/**
 * A plain stand-in for a real game's server. It takes one connection per slot: a player that sends
 * a known password is told its slot, username, colour and the number of rounds, others are
 * refused. It then ends the match with the players placed in the order they connected.
 */
public class ExampleGameServer implements PlayfuelGameServer {

	public void serverLaunchedByPlayfuel(final Playfuel playfuel){
		final ServerSocket server;
		try {
			// Backlog 50, bound to the loopback address, so only local clients can connect.
			server = new ServerSocket(playfuel.getPortNumber(), 50, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// The loop must not run on this thread, or serverIsReady, and through it the clients,
		// would never be reached.
		new Thread(new Runnable(){
			public void run(){
				Map<Integer,Integer> results = new HashMap<Integer,Integer>();
				try {
					for(int i=0;i<playfuel.getNumberOfSlots();i++){
						Socket player = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(player.getInputStream(), "UTF-8"));
						PrintWriter out = new PrintWriter(new OutputStreamWriter(player.getOutputStream(), "UTF-8"), true);
						try {
							int slot = playfuel.getSlotWithPassword(in.readLine());
							// Placement is connection order among accepted passwords: the first
							// gets 1, the second 2; refused connections add nothing.
							results.put(slot, results.size()+1);
							out.println("slot " + slot + ": " + playfuel.getUserNameForSlot(slot)
									+ ", colour " + playfuel.getValueOfSlotSetting(slot, "colour")
									+ ", rounds " + playfuel.getValueOfGlobalSetting("rounds"));
						} catch (Playfuel.NoSuchPasswordException e) {
							out.println("refused");
						}
						player.close();
					}
					server.close();
					// Any exception other than NoSuchPasswordException skips this call and only
					// prints its trace.
					playfuel.matchEndedWithResult(results);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		playfuel.serverIsReady();
	}

}
