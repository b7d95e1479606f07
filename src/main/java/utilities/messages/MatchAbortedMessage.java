/*
 * Carries the lobby and match ids of a canceled match, fixed at construction.
 */
package utilities.messages;

/**
 * Tells that a match was canceled and closed without completion.
 */
public class MatchAbortedMessage implements IMessage.FromServer {

	private int lobbyid;
	private int matchid;

	public MatchAbortedMessage(int lobbyid, int matchid){
		this.lobbyid = lobbyid;
		this.matchid = matchid;
	}

	public int getLobbyId(){
		return lobbyid;
	}

	public int getMatchId(){
		return matchid;
	}

}
