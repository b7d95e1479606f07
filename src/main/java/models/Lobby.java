/*
 * Describes a lobby as a list of slots, a map of current settings and its game. The id is returned
 * as the hash code, which MatchHandler uses to tag match messages. Slots are looked up by list
 * position.
 */
package models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**************************************************************
 * This class contains the data description of a single lobby.
 *************************************************************/
public class Lobby {
    
	private List<Slot> slots;
	private Map<Setting,Object> settings;
	private Game game;
	private int id;

	/**
	 * Leaves slots and settings null; only the two-argument constructor creates them.
	 */
	public Lobby(){
		
	}
	
	public Lobby(Game game,int id){
		this.game = game;
		this.id = id;
		this.slots = new ArrayList<Slot>(); 
		this.settings = new HashMap<Setting,Object>();
	}
	
	/**
	 * True when every slot is ready, including when there are no slots.
	 */
	private boolean isLobbyReady(){
		boolean ready = true;
		for(Slot s : slots){
			if(s.isReady() == false){
				ready = false;
			}
		}
		return ready;
	}	
	
	private void closeLobby(){
		for(Slot s : slots){
			s.removeUser();
		}
	}
        
    public Game getGame(){
    	return game;
    }
    
    public Map<Setting,Object> getCurrentSettings(){
    	return settings;
    }
    
    /**
     * Keeps the given map itself, so later changes to it show in this lobby.
     */
    public void setNewSettings(Map<Setting,Object> settings){
		this.settings = settings;
			
	}
    
    private Profile getProfileFromSlot(Slot s){
    	return slots.get(slots.indexOf(s)).getProfile();
    	
    	}
    
    public List<Slot> getEmptySlotsInLobby(){
    	List<Slot> emptySlots = new ArrayList<Slot>();
    	for(Slot s:slots){
    		if(!s.isOccupied()){
    			emptySlots.add(s);
    		}
    	}
    	return emptySlots;
    }

	public List<Slot> getSlots() {
		return slots;
	}
	
	public Slot getSlotWithId(int id){
		return slots.get(id);
	}
	
	/**
	 * 
	 * @param identifier
	 * @return The value of the setting from the hashmap, null if not found
	 */
	public Object getSettingWithIdentifier(String identifier){
		// Matches by the hash of the identifier string and returns the first matching key's value;
		// a setting stored with a null value also yields null.
		for(Map.Entry<Setting, Object> e : settings.entrySet()){
			if(e.getKey().hashCode() == identifier.hashCode()){
				return settings.get(e.getKey());
			}
		}
		return null;
	}
	/**
	 * Clears every slot held by that username, not just the first; empty slots are skipped.
	 */
	public void removeUserFromSlot(String username){
		for(Slot slot : slots){
			if(slot.getProfile() != null){
				if(slot.getProfile().getUsername().equals(username)){
					slot.setUser(null);
				}
			}
		}
	}
	@Override
	public int hashCode(){
		return this.id;
	}

}
