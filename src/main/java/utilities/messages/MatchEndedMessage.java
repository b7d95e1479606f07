/*
 * Carries the lobby id, match id and results of an ended match, all fixed at construction.
 */
package utilities.messages;

import java.util.Map;

/**
 * Tells that a match has ended. The results map slot index to placement, and are null when the
 * match ended without results.
 */
public class MatchEndedMessage implements IMessage.FromServer {

	private int lobbyid;
	private int matchid;
	private Map<Integer,Integer> results;

	public MatchEndedMessage(int lobbyid, int matchid, Map<Integer,Integer> results){
		this.lobbyid = lobbyid;
		this.matchid = matchid;
		// The map is kept by reference, so later changes by the caller show through getResults.
		this.results = results;
	}

	public int getLobbyId(){
		return lobbyid;
	}

	public int getMatchId(){
		return matchid;
	}

	public Map<Integer,Integer> getResults(){
		return results;
	}

}
