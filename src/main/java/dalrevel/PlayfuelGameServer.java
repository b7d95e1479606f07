package dalrevel;

/**
 * Implemented by a game server. Its launch method must call serverIsReady on the given instance.
 */
public interface PlayfuelGameServer {

	/**
	 * Method that notifies a PlayfuelGameServer that it was launched by Playfuel.
	 * Perform necessary tasks to start the server here, and initialize the Playfuel
	 * object from this method call.
	 * This method call MUST call serverIsReady() on the Playfuel instance.
	 * @param playfuel
	 *            The Playfuel class instance
	 */
	public abstract void serverLaunchedByPlayfuel(Playfuel playfuel);
}
