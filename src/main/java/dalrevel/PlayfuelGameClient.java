package dalrevel;

/**
 * Implemented by a game client. Playfuel passes the server address, the port and this player's
 * password.
 */
public interface PlayfuelGameClient {
	/**
	 * Method to notify a PlayfuelGameClient that it was launched by Playfuel.
	 * Perform necessary tasks to start the client here
	 * 
	 * @param ip
	 *            The ip address of the server the client should connect to
	 * @param port
	 *            The port number that needs to be used for the connection to server
	 * @param password
	 *            The password the client uses when connecting
	 */
	public abstract void clientLaunchedByPlayfuel(String ip, int port, String password);
}
