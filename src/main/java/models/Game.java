/*
 * Holds the description of one game: its name, its file name, the class names of its Playfuel
 * server and client, and the factories of global and per-slot settings. The name and file name
 * pass through ModelUtils.ModelDecode when read; the other getters return the stored fields as
 * they are.
 */
package models;

import java.util.List;

/**************************************************************
 * This class contains the data description of a single game.
 *
 *************************************************************/
public class Game {
    
	
	
	private String gamename;
	private List<Setting> settingsfactory;
	private List<Setting> slotsettingsfactory;
	private String playfuelgameserverclass;
	private String playfuelgameclientclass;
	private String filename;
	
	
	public String getGameDescription() {
		return "Epic game of total awsomeness -Snoop Lion";
	}

	public String getGameName(){
		return ModelUtils.ModelDecode(gamename);
	}
        
	public List<Setting> getSettingsFactory(){
		return settingsfactory;
	}
	
	public String getGameServerClassName(){
		return playfuelgameserverclass;

	}
	
	public String getGameClientClassName(){
		return playfuelgameclientclass;
	}
	
	public String getFilename(){
		return ModelUtils.ModelDecode(filename);
	}

	public List<Setting> getSlotSettingsFactory() {
		return slotsettingsfactory;
	}

}
