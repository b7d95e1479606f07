/*
 * Serves one hosted match to its game server through the Playfuel interface, reading slot, profile
 * and setting data from the Lobby given at construction. The constructor derives a password for
 * each slot once. getSlotWithPassword reads that password map, and serverIsReady sends it with the
 * lobby id, match id and port in a NewMatchStartedMessage on the shared MessageBus. The end
 * callbacks push a MatchEndedMessage or MatchAbortedMessage on the same bus, all keyed by
 * lobby.hashCode(), which Lobby returns as its id.
 */
package gameServer;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import models.Lobby;
import models.Setting;

import dalrevel.Playfuel;

import utilities.MessageBus;
import utilities.messages.MatchAbortedMessage;
import utilities.messages.MatchEndedMessage;
import utilities.messages.NewMatchStartedMessage;

/**
 * This class is instantiated once for each hosted match in a game server.
 * It presents a subset of the game data through the Playfuel interface
 *
 */
public class MatchHandler implements Playfuel{
	protected Lobby lobby;
	protected int matchid;
	protected int port;
	protected HashMap<String,Integer> passwords;
	
	public MatchHandler(Lobby lobby,int matchid,int port){
		this.lobby = lobby;
		this.matchid = matchid;
		this.port = port;
		passwords = new HashMap<String,Integer>();
		
		//generate passwords
		SecureRandom random = new SecureRandom();
		// One seed per match, a random number below 2^130 written in base 32, is appended to every
		// username so passwords change between matches.
		String seed = new BigInteger(130, random).toString(32);

		//use seed + username to generate password for each player.
		for(int i=0;i<lobby.getSlots().size();i++){
			try {
				// An empty slot has a null profile, so this throws and that slot gets no password.
				// Equal usernames give equal passwords, and the later slot overwrites the earlier
				// one in the map.
				byte[] message = (lobby.getSlotWithId(i).getProfile().getUsername()+seed).getBytes("UTF-8");
	            MessageDigest md = MessageDigest.getInstance("MD5");
	            // Leading zero hex digits are dropped, so a password may be shorter than 32
	            // characters.
	            String pw = new BigInteger(1, md.digest(message)).toString(16);
	            
	            passwords.put(pw, i);
	            System.out.println("pw generated for slot:"+i);
			} //if something went wrong here, it's likely player fails to connect at a later point 
			catch (Exception e) {
				//do nothing
			}
		}
		
	}
	public int getMatchId(){
		return matchid;
	}
	public int getPortNumber(){
		return port;
	}
	public String getLobbyName(){
		return null;
	}
	public Object getValueOfGlobalSetting(String identifier) throws InvalidSettingException {
	    Object value = null;
	    
	    // Compares by identifier hash over every entry, so the last match wins; a setting stored
	    // with a null value counts as missing.
	    for(Map.Entry<Setting, Object> e : lobby.getCurrentSettings().entrySet()){
	    	if(e.getKey().hashCode() == identifier.hashCode()){
	    		value = e.getValue();
	    	}
	    }
	    
	    if(value!=null){
	    	return value;
	    }else{
	    	throw new InvalidSettingException();
	    }
		
	}
	public Object getValueOfSlotSetting(int slotid, String identifier)
			throws InvalidSlotException, InvalidSettingException {
		// List.get throws IndexOutOfBoundsException for a negative or too-large slotid, which
		// becomes InvalidSlotException.
		try {
			Object value = lobby.getSlotWithId(slotid).getSettingWithIdentifier(identifier);
			if(value == null){
				throw new InvalidSettingException();
			}
			return value;
		} catch (IndexOutOfBoundsException exc) {
			throw new InvalidSlotException();
		}
	}
	
	public int getNumberOfSlots() {
		return lobby.getSlots().size();
	}
	public String getUserNameForSlot(int slotid)
			throws InvalidSlotException {
		try {
			if(!lobby.getSlotWithId(slotid).isOccupied()){
				return null;
			}
			return lobby.getSlotWithId(slotid).getProfile().getUsername();
		} catch (IndexOutOfBoundsException exc) {
			throw new InvalidSlotException();
		}
	}
	public ImageIcon getImageForSlot(int slotid)
			throws InvalidSlotException {
		return null;
	}
	public int getSlotWithPassword(String password)
			throws NoSuchPasswordException {

		if(passwords.containsKey(password)){
			return passwords.get(password);
		}else{
			throw new NoSuchPasswordException();
		}
		
	}

	public void serverIsReady() {
		MessageBus.getInstance().pushMessage(new NewMatchStartedMessage(lobby.hashCode(), matchid, port, passwords));
	}
	@Deprecated
	public Map<String, Integer> getPasswordMap() {
		return passwords;
	}
	public void matchEndedWithoutResults() {
		// A null results map marks the match as ended without results.
		MessageBus.getInstance().pushMessage(new MatchEndedMessage(lobby.hashCode(), matchid, null));
	}
	public void matchEndedWithResult(Map<Integer, Integer> results)
			throws MalformedResultsException {
		// Slot indices of this match, placements from 1, each placement given once.
		for(Map.Entry<Integer, Integer> e : results.entrySet()){
			// Example: {0=1, 1=1} fails because placement 1 occurs twice; {0=2, 1=1} passes in a
			// two-slot match, and so does an empty map.
			if(e.getKey() < 0 || e.getKey() >= getNumberOfSlots() || e.getValue() < 1
					|| Collections.frequency(results.values(), e.getValue()) > 1){
				throw new MalformedResultsException();
			}
		}
		MessageBus.getInstance().pushMessage(new MatchEndedMessage(lobby.hashCode(), matchid, results));
	}
	public void matchAborted() {
		MessageBus.getInstance().pushMessage(new MatchAbortedMessage(lobby.hashCode(), matchid));
	}

}
