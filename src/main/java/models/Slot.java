/*
 * Describes one lobby slot: the profile in it, whether it is ready, its id and its own settings
 * map. A slot counts as occupied whenever its profile is non-null.
 */
package models;

import java.util.HashMap;
import java.util.Map;

public class Slot {

	private Profile playerInSlot;
	private boolean isReady;
	/**
	 * Initialized here, so even the no-argument constructor gives an empty map rather than null.
	 */
	private Map<Setting,Object> settings = new HashMap<Setting, Object>();
	public int id;
	
	public Slot(){}
	
	/**
	 * Creates a slot with no player that is not ready.
	 */
	public Slot(int id){
		this(null,id);
	}
	
	public Slot(Profile user,int id){
		this.playerInSlot = user;
		this.isReady = false;
		this.id = id;
	}
        
        
	public Map<Setting,Object> getCurrentSettings(){
		return settings;
	}
	public void setNewSettings(Map<Setting,Object> settings){
		this.settings = settings;

	}
        
	public boolean isOccupied(){
		if(playerInSlot!=null){
			return true;
		}else{
			return false;
		}
	}
	public Profile getProfile(){
		return playerInSlot;
	}
	public void setUser(Profile user){
		this.playerInSlot = user;
	}
        
	public boolean isReady(){
		return isReady;
	}
	public void removeUser(){
		this.playerInSlot = null;
	}
	/**
	 * Return's the value of the setting
	 * @param ident
	 * @return value of setting, null if not found 
	 */
	public Object getSettingWithIdentifier(String ident){
		// Same lookup as in Lobby: by the hash of the identifier string, and the first match wins.
		for(Map.Entry<Setting, Object> e : settings.entrySet()){
			if(e.getKey().hashCode() == ident.hashCode()){
				return settings.get(e.getKey());
			}
		}
		return null;
	}
	@Override
	public int hashCode(){
		return id;
	}

}
