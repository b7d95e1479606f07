/*
 * Carries the ids, port and password map of a just-started match, all fixed at construction.
 */
package utilities.messages;

import java.util.Map;

/**
 * Tells the lobby's players that their match has started: where its server listens, and each
 * slot's password with its slot index.
 */
public class NewMatchStartedMessage implements IMessage.FromServer {

	private int lobbyid;
	private int matchid;
	private int port;
	/**
	 * Maps each password to its slot index; Example launches one client per key.
	 */
	private Map<String,Integer> passwords;

	public NewMatchStartedMessage(int lobbyid, int matchid, int port, Map<String,Integer> passwords){
		this.lobbyid = lobbyid;
		this.matchid = matchid;
		this.port = port;
		// Kept by reference, not copied.
		this.passwords = passwords;
	}

	public int getLobbyId(){
		return lobbyid;
	}

	public int getMatchId(){
		return matchid;
	}

	public int getPortNumber(){
		return port;
	}

	public Map<String,Integer> getPasswords(){
		return passwords;
	}

}
