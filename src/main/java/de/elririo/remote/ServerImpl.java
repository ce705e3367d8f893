package de.elririo.remote;

import de.elririo.engine.common.Simulator;
import de.elririo.net.Net;
import de.elririo.net.NetReader;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.text.ParseException;
import java.util.List;

/**
 * The entry point of a remote client. Started as ServerImpl NETFILE [PORT], it serves a run of
 * the first net of the file under the name Server in an RMI registry on the port (1099 by
 * default).
 */
public class ServerImpl extends UnicastRemoteObject implements Server {

    SimulatorAccessor simulator;

    public ServerImpl(SimulatorAccessor simulator) throws RemoteException {
        super(0, SocketFactoryDeterminer.getInstance(), SocketFactoryDeterminer.getInstance());
        this.simulator = simulator;
    }

    public SimulatorAccessor getSimulator() throws RemoteException {
        return simulator;
    }

    public static void main(String[] args) throws RemoteException {
        if (args.length < 1) {
            System.err.println("usage: ServerImpl NETFILE [PORT]");
            System.exit(2);
        }
        List<Net> nets = null;
        try (Reader reader = new FileReader(args[0])) {
            nets = NetReader.read(reader);
        } catch (IOException | ParseException e) {
            System.err.println(args[0] + ": " + e.getMessage());
            System.exit(1);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : Registry.REGISTRY_PORT;
        Registry registry = LocateRegistry.createRegistry(port);
        registry.rebind("Server", new ServerImpl(new SimulatorAccessorImpl(new Simulator(nets.get(0)))));
        System.out.println("Server bound in the registry on port " + port);
    }
}
