/*
 * Wraps one of several kinds of work as a Callable, and the integer type given at construction
 * picks the action. Type 0 runs a Runnable and yields null. Type 1 wraps a MeasurementService's
 * source in a new G1_2. Type 2 drives a ClientHolder's view model, type 3 hands a TaskHelper to
 * TaskHelper.process, and any other type returns the payload unchanged.
 */
package app.exec;

import app.measurement.AppraisalViewModel;
import app.measurement.ClientHolder;
import app.measurement.MeasurementService;
import app.measurement.ServiceClient;
import app.measurement.StateUpdater;

import com.google.android.gms.internal.measurement.G1_2;

import java.util.concurrent.Callable;

import tasks.TaskHelper;

public final class DispatchCallable implements Callable {
    public final int type;
    public final Object payload;

    public DispatchCallable(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                ((Runnable) this.payload).run();
                return null;
            case 1: {
                MeasurementService service = (MeasurementService) this.payload;
                return new G1_2(service.source);
            }
            // Prepares the view model and checks that its client is initialized before verifyCall.
            // This branch never returns a value and always ends by throwing IllegalStateException.
            case 2: {
                AppraisalViewModel appraisalViewModel = ((ClientHolder) this.payload).viewModel;
                appraisalViewModel.prepare();
                ServiceClient client = appraisalViewModel.client;
                AppraisalViewModel.checkInitialized(client);
                client.verifyCall();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 3: {
                TaskHelper.process((TaskHelper) this.payload);
                return null;
            }
            default:
                return this.payload;
        }
    }

    public DispatchCallable(ClientHolder holder, StateUpdater stateUpdater, String name) {
        this.type = 2;
        this.payload = holder;
    }
}
