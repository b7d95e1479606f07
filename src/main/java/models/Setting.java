/*
 * Holds one game setting: its input, default value, identifier and display name, each passed
 * through ModelUtils.ModelEncode by the four-argument constructor. The default value and display
 * name are decoded again when read.
 */
package models;

public class Setting {
	/**************************************************************
	 * This class contains the data description of a single setting
	 * within a game.
	 *************************************************************/
	private String input;
	private String defaultval;
	private String identifier;
	private String prettyname;
	
	public Setting(){}
        
	public Setting(String input, String defaultVal,String identifier, String prettyname){
		this.input = ModelUtils.ModelEncode(input);
		this.defaultval = ModelUtils.ModelEncode(defaultVal);
		this.identifier = ModelUtils.ModelEncode(identifier);
		this.prettyname = ModelUtils.ModelEncode(prettyname);
	}
        
	public String getInput(){
		return input;
	}
	public String getDefault(){
		return ModelUtils.ModelDecode(defaultval);
	}
	public String getPrettyname(){
		return ModelUtils.ModelDecode(prettyname);
	}
	
	/**
	 * Two settings are equal when their identifier hashes match, the same value hashCode returns,
	 * so settings with one identifier share a map key.
	 */
	@Override
	public boolean equals(Object that){
		if(this.hashCode() == that.hashCode()){
			return true;
		}
		return false;

	}
	
	@Override
	public int hashCode(){
		return identifier.hashCode();
	}

	public String getIdentifier() {
		return identifier;
	}
	

}
