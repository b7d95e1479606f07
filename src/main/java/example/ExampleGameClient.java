/*
 * Connects to the given host and port, sends the password as one UTF-8 line, prints the single
 * reply line and closes.
 */
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

import dalrevel.PlayfuelGameClient;

/**
 * A plain stand-in for a game's client: it connects, sends its password and prints the answer.
 */
public class ExampleGameClient implements PlayfuelGameClient {

	public void clientLaunchedByPlayfuel(String ip, int port, String password){
		try {
			Socket socket = new Socket(ip, port);
			// Autoflush sends the password out on println; without it both sides would block in
			// readLine.
			new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true).println(password);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			// readLine gives null if the server closes without answering.
			System.out.println("client " + password + " got: " + in.readLine());
			socket.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
