/*
 * Binds a camera preview use case and an image-analysis use case to a lifecycle within one run
 * call. run builds three inputs in order: a preview use case fed by the renderer's surface
 * provider, a camera selector for the stored lensFacing, and an analysis use case whose analyzer
 * is a CameraCallback built from the blink detector and the mutable state. It then clears the
 * provider's existing bindings under a trace section and binds the new set to lifecycleOwner. Only
 * failures from the clearing and binding step are caught.
 */
package app.camera2;

import renderers.FieldListRenderer;

import callbacks.CameraCallback;
import callbacks.ChatBotAndFormUseCaseFactory;

import util.AppraisalViewModel;
import util.ContentLambdaFactory;
import util.ItemActions;
import util.PayslipActionContent;
import util.TimesheetViewModel;

import androidx.compose.runtime.MutableState;

import widgets.CategoryRenderer;

import android.os.Trace;
import android.util.Log;

import androidx.camera.core.impl.X;
import androidx.camera.core.impl.a0_2;
import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.q0_2;
import androidx.lifecycle.y_2;

import app.camera.BlinkDetector;

import app.home.ui.HomeScreenKt;

import app.timesheet.ui2.TimesheetUi;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import kotlin.Unit;

import buttons.ButtonGroup;

import candidates.CandidateUseCaseFactory;

public final class CameraBindTask implements Runnable {

    public final int lensFacing;
    public final Executor executor;
    public final CandidateUseCaseFactory cameraProvider;
    public final y_2 lifecycleOwner;

    public final TimesheetViewModel cameraConfig;
    public final CategoryRenderer previewView;
    public final BlinkDetector callback;
    public final MutableState listener;

    public CameraBindTask(int lensFacing, Executor executor, CandidateUseCaseFactory candidateUseCaseFactory, y_2 node, TimesheetViewModel timesheetViewModel, CategoryRenderer categoryRenderer, BlinkDetector blinkDetector, MutableState mutableState) {
        this.lensFacing = lensFacing;
        this.executor = executor;
        this.cameraProvider = candidateUseCaseFactory;
        this.lifecycleOwner = node;
        this.cameraConfig = timesheetViewModel;
        this.previewView = categoryRenderer;
        this.callback = blinkDetector;
        this.listener = mutableState;
    }

    @Override
    public final void run() {
        int zero = 0;

        int lensFacing = this.lensFacing;
        Executor executor = this.executor;
        CandidateUseCaseFactory candidateUseCaseFactory = this.cameraProvider;
        y_2 node = this.lifecycleOwner;
        TimesheetViewModel timesheetViewModel = this.cameraConfig;
        CategoryRenderer categoryRenderer = this.previewView;
        BlinkDetector blinkDetector = this.callback;
        MutableState mutableState = this.listener;

        ChatBotAndFormUseCaseFactory chatBotAndFormUseCaseFactory = new ChatBotAndFormUseCaseFactory(2);

        q0_2 rosterViewModel = new q0_2(n0_2.c(chatBotAndFormUseCaseFactory.mutableConfig));
        a0_2.e(rosterViewModel);

        ItemActions itemActionsBuilder = new ItemActions(rosterViewModel);

        itemActionsBuilder.mode = ItemActions.DEFAULT_MODE;

        // categoryRenderer is read when run starts, not at bind time, so it must be non-null
        // before run.
        itemActionsBuilder.setSurfaceProvider(categoryRenderer.getSurfaceProvider());

        LinkedHashSet linkedHashSet = new LinkedHashSet();

        // This check and everything else before the try runs outside the logging handler, so
        // anything thrown here leaves run instead of being logged.
        TimesheetUi.checkState(lensFacing != -1, "The specified lens facing is invalid.");

        linkedHashSet.add(new e0_2(lensFacing));

        ContentLambdaFactory cameraSelectorBuilder = new ContentLambdaFactory(linkedHashSet);

        PayslipActionContent imageAnalysisBuilder = new PayslipActionContent(zero);
        imageAnalysisBuilder.mutableConfig.h(b0_2.A, Integer.valueOf(zero));

        imageAnalysisBuilder.mutableConfig.h(X.b, Integer.valueOf(zero));

        imageAnalysisBuilder.mutableConfig.h(X.e, 2);

        X imageConfig = new X(n0_2.c(imageAnalysisBuilder.mutableConfig));
        a0_2.e(imageConfig);
        AppraisalViewModel imageAnalysis = new AppraisalViewModel(imageConfig);

        CameraCallback cameraCallback = new CameraCallback(24, blinkDetector, mutableState);
        // The analyzer holder and the analyzer field are both updated while analysisLock is held,
        // as one step.
        synchronized (imageAnalysis.analysisLock) {
            imageAnalysis.analyzerHolder.setAnalyzer(executor,
                    new FieldListRenderer(3, cameraCallback));
            // activate is called only on the change from no analyzer to one; replacing an existing
            // analyzer skips it.
            if (imageAnalysis.analyzer == null) {
                imageAnalysis.activate();
            }
            imageAnalysis.analyzer = cameraCallback;
        }

        try {
            candidateUseCaseFactory.getClass();
            // The inner catch ends the trace section before rethrowing, so the begin and end calls
            // stay paired whether clearing succeeds or fails.
            Trace.beginSection(ButtonGroup.formatSection("CX:unbindAll"));
            try {
                // Clearing requires the main thread, and that is asserted before the mode or the
                // repository changes.
                HomeScreenKt.assertMainThread();
                // Mode is reset to 0 and the repository emptied first, so the bind below starts
                // from no earlier entries in repository.
                CandidateUseCaseFactory.setMode(candidateUseCaseFactory, 0);
                candidateUseCaseFactory.repository.clear();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                Trace.endSection();
                throw th;
            }
            Trace.endSection();

            // bind runs only after the old bindings are cleared. Any Exception from clearing or
            // binding is logged and run returns normally.
            candidateUseCaseFactory.bind(node, cameraSelectorBuilder, timesheetViewModel, itemActionsBuilder, imageAnalysis);
        } catch (Exception e) {
            Log.e("CameraBindTask", "Camera use case binding failed", e);
        }
    }
}
