/*
 * Empty marker interfaces: IMessage and its two nested subtypes declare no methods and only
 * classify message types.
 */
package utilities.messages;

public interface IMessage {
	public interface ToServer extends IMessage {

	}

	public interface FromServer extends IMessage {

	}
}
