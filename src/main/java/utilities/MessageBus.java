/*
 * Delivers pushed messages to every subscriber through one shared Observable.
 */
package utilities;

import java.util.Observable;

import utilities.messages.IMessage;

/**
 * The process's one message bus. Parts of the platform subscribe with addObserver and leave with
 * deleteObserver; a pushed message reaches each of them at once as the update argument.
 */
@SuppressWarnings("deprecation")
public class MessageBus extends Observable {

	private static final MessageBus instance = new MessageBus();

	public static MessageBus getInstance(){
		return instance;
	}

	/**
	 * Synchronized so that concurrent pushes cannot clear each other's changed flag and drop a
	 * message.
	 */
	public synchronized void pushMessage(IMessage message){
		// notifyObservers does nothing unless this flag is set, and it clears the flag on each
		// push.
		setChanged();
		notifyObservers(message);
	}

}
