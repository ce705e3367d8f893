/*
 * Connects to a Server found under the name "Server" in an RMI registry, takes its simulator and
 * prints the marking of every place of every net instance. It then takes the first transition of
 * the first net instance, prints the bindings that findAllBindings returns for a null argument,
 * executes the first of them, asks the simulator for one step and prints the markings again, so
 * the printouts before and after can be compared. Both printouts come from print, which reads each
 * marking through remote calls, one token index at a time.
 */
import de.elririo.engine.common.StepIdentifier;
import de.elririo.net.NetElementID;
import de.elririo.remote.BindingAccessor;
import de.elririo.remote.MarkingAccessor;
import de.elririo.remote.NetAccessor;
import de.elririo.remote.NetInstanceAccessor;
import de.elririo.remote.Server;
import de.elririo.remote.SimulatorAccessor;
import de.elririo.remote.TransitionInstanceAccessor;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

/**
 * An example client: connects to a running server (host and port as arguments, localhost and
 * 1099 by default), prints the markings, executes a binding by hand, steps, and prints again.
 */
public class RemoteClient {

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "localhost";
        // A port argument that is not an integer makes Integer.parseInt throw, which ends main
        // before any lookup.
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 1099;
        Server server = (Server) LocateRegistry.getRegistry(host, port).lookup("Server");
        SimulatorAccessor simulator = server.getSimulator();
        print(simulator);

        // Requires at least one net instance and one transition; with none, the [0] access throws.
        NetInstanceAccessor instance = simulator.getNetInstances()[0];
        NetElementID id = instance.getNet().getTransitionIDs()[0];
        TransitionInstanceAccessor transition = instance.getTransitionInstance(id);
        BindingAccessor[] bindings = transition.findAllBindings(null);
        System.out.println("bindings of " + transition.asString() + ":");
        for (BindingAccessor binding : bindings) {
            System.out.println("  " + binding.getDescription());
        }
        if (bindings.length > 0) {
            // Step 0 is given by hand here, while the simulator's own counter starts at 1.
            boolean fired = bindings[0].execute(new StepIdentifier(0), true);
            System.out.println("execute " + bindings[0].getDescription() + ": " + fired);
        }
        System.out.println("step: " + simulator.step());
        print(simulator);
    }

    static void print(SimulatorAccessor simulator) throws RemoteException {
        for (NetInstanceAccessor instance : simulator.getNetInstances()) {
            System.out.println(instance.asString());
            NetAccessor net = instance.getNet();
            for (NetElementID id : net.getPlaceIDs()) {
                MarkingAccessor marking = instance.getPlaceInstance(id).getMarking();
                StringBuilder tokens = new StringBuilder();
                for (int i = 0; i < marking.getDistinctTokenCount(); i++) {
                    tokens.append(i == 0 ? "" : ", ").append(marking.getTokenString(i));
                    // A count of exactly 1 prints the value alone; two free tokens of value 3
                    // print as "3 x2", and a count of 0 prints as " x0".
                    if (marking.getTokenFreeCount(i) != 1) {
                        tokens.append(" x").append(marking.getTokenFreeCount(i));
                    }
                    if (marking.getTokenTested(i)) {
                        tokens.append(" (tested)");
                    }
                }
                System.out.println("  " + net.getPlace(id).asString() + ": " + tokens);
            }
        }
    }
}
