/*
 * Holds a player's username, as given and never changed after construction.
 */
package models;

/**************************************************************
 * This class contains the data description of a player's profile.
 *************************************************************/
public class Profile {

	private String username;

	public Profile(String username){
		this.username = username;
	}

	public String getUsername(){
		return username;
	}

}
