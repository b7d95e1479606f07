package dalrevel;

import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Contract between Playfuel and a launched game server. Slot indices start at 0 throughout, and
 * setting identifiers are the ones given in the game factory.
 */
public interface Playfuel {

	/**
	 * Thrown by getSlotWithPassword when no slot has the given password.
	 */
	public static class NoSuchPasswordException extends Exception {}

	/**
	 * Thrown when the requested slot index does not exist.
	 */
	public static class InvalidSlotException extends Exception {}

	/**
	 * Thrown when no setting has the given identifier.
	 */
	public static class InvalidSettingException extends Exception {}

	/**
	 * Declared by matchEndedWithResult for results that break its rules, such as a placement that
	 * is not unique.
	 */
	public static class MalformedResultsException extends Exception {}

	/**
	 * Get the id number associated with this match
	 * 
	 * @return The id number associated with this match
	 */
	public abstract int getMatchId();

	/**
	 * Get the port number this game server is running on.
	 * 
	 * @return The port number this game server is running on
	 */
	public abstract int getPortNumber();

	/**
	 * Get's the matches lobby name
	 * @return the matches lobby name
	 */
	public abstract String getLobbyName();
	
	/**
	 * Get a Playfuel global setting from the identifier you gave it in the
	 * game factory.
	 * 
	 * @param identifier
	 *            The identifier of the setting
	 * @return An object with the value of the global setting
	 * @throws InvalidSettingException
	 *             This exception is thrown if the setting does not exist
	 */
	public abstract Object getValueOfGlobalSetting(String identifier) throws InvalidSettingException;

	/**
	 * Get a Playfuel slot setting from the identifier you gave it in the game
	 * factory.
	 * 
	 * @param slotid
	 *            The slot index (first index is 0)
	 * @param identifier
	 *            The identifier of the setting
	 * @return An object with the value of the slot setting
	 * @throws InvalidSettingException
	 *             This exception is thrown if the setting does not exist
	 * @throws InvalidSlotException
	 *             This exception is thrown if the slot does not exist
	 */
	public abstract Object getValueOfSlotSetting(int slotid, String identifier) throws InvalidSlotException,
			InvalidSettingException;

	/**
	 * Get the number of slots
	 * 
	 * @return The number of slots
	 */
	public abstract int getNumberOfSlots();

	/**
	 * Get the slot index (first index is 0) with the given password. This can be
	 * used to e.g. check if user is participant in the match, and which slot the
	 * user is in
	 * 
	 * @param password
	 *            The password
	 * @return The slot index associated with the password
	 * @throws NoSuchPasswordException
	 *             This exception is thrown if the password does not exist
	 */
	public abstract int getSlotWithPassword(String password) throws NoSuchPasswordException;

	/**
	 * Get the user name associated with the given slot id.
	 * 
	 * @param slotid
	 *            Lowest index is 0
	 * @return The user name associated with the given slot id, null if the slot is empty
	 * @throws InvalidSlotException
	 *             This exception is thrown if the slot does not exist
	 */
	public abstract String getUserNameForSlot(int slotid) throws InvalidSlotException;

	/**
	 * Get the profile picture associated with the given slot
	 * 
	 * @param slotid
	 *            Lowest index is 0
	 * @return The profile picture associated with the given slot
	 * @throws InvalidSlotException
	 *             This exception is thrown if the slot does not exist
	 */
	public abstract ImageIcon getImageForSlot(int slotid) throws InvalidSlotException;

	/**
	 * Notify Playfuel that the server is ready and listening on the specified
	 * port. This gives the server access to the passwords of the slots. Server
	 * should be fully initialized before calling this method. Should be called by
	 * the server as soon as it can accept connections.
	 */
	public abstract void serverIsReady();

	/**
	 * Callback for the server telling Playfuel that the match has ended, with results.
	 * 
	 * @param results
	 *            <Slot index,placement> pair. Lowest index is 0. Lowest placement
	 *            is 1 Placement must be unique, so this would be incorrect
	 *            <0,1><0,2>
	 * @throws MalformedResultsException
	 */
	public abstract void matchEndedWithResult(Map<Integer, Integer> results) throws MalformedResultsException;

	/**
	 * Callback for the server telling Playfuel that the match has ended, without
	 * results. This means that Playfuel did not receive any results, but knows that
	 * the match has ended.
	 */
	public abstract void matchEndedWithoutResults();

	/**
	 * Callback for the server telling Playfuel that the match has aborted. This
	 * tells Playfuel that it has been canceled and closed without completion.
	 */
	public abstract void matchAborted();

	/**
	 * Maps each slot password to its slot index. serverIsReady is the documented way for the
	 * server to get the passwords.
	 */
	@Deprecated
	public abstract Map<String, Integer> getPasswordMap();

}
