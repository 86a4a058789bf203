/*
 * DispatchLambda is a one-argument function whose body is chosen by the kind fixed at construction
 * and which acts on a stored target. Each kind casts target and p1 to the types that body needs.
 * Several kinds take a Throwable? as p1 and cancel, close or complete the target. Several store a
 * Number into typed state, and one describes an edit command as a line of text. Others install a
 * loader, remove a fragment, shut down a compose runner or copy shadow settings. Most kinds return
 * Unit; kinds 4, 20, 22, 23, 27, 28 return a value.
 */
package app.ui

import android.os.CancellationSignal
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import animation.FloatSupplier
import app.layout.PayslipActionContent
import app.permission.LifecycleCallbackObserver
import graphics.canvas.DelegatingDensity
import callbacks.CompositionCallback
import collection.ObjectIntMap
import com.canhub.cropper.CropImageActivity
import connection.StreamBody
import deferred.ResultHolder
import editing.ApplyDialogContent
import editing.CommitTextCommand
import editing.CursorEditCommand
import editing.DeleteAllCommand
import editing.EditCommand
import editing.FinishComposingTextCommand
import editing.RangeEditCommand
import editing.SetComposingTextCommand
import editing.TextEditCommand
import engine.ResourceHolder
import fonts.FontFamilyKey
import fonts.FontLoader
import app.camera.support.FragmentManagerWrapper
import fragments.FragmentTransactionRecord
import fragments.PayslipListContent
import graphics.canvas.PackedFloat
import input.EventFilterNode
import jobs.CoroutineLauncher
import jobs.Modifier2
import jobs.RequestJob
import jobs.StaffRoutes
import kotlin.jvm.internal.Lambda
import navhost.EntryNavigator
import navigation.BackStackEntry
import network.RawResponse
import observation.ContentLambdaFactory
import platform.HttpSession
import plugins.AppLogger
import plugins.ClaimLoader
import plugins.Node
import runtime.CategoryHelper
import runtime.ChatUseCases
import runtime.ComposeRunner
import runtime.ComposeSlotWriter
import androidx.compose.runtime.MutableFloatState
import runtime.LoadingFlag
import androidx.compose.runtime.MutableState
import runtime.RecomposerState
import runtime.RouteRequest
import runtime.SwitchColors
import semantics.FocusKeys
import semantics.FocusTarget
import semantics.SemanticsPropertyReceiver
import streams.OkioUtils
import textfield.StateUpdater
import textinput.EditSession
import transport.CancelableJob
import units.Density
import java.io.IOException

class DispatchLambda : Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * kind and target never change after construction. A target whose type does not match its kind
     * fails with ClassCastException only when invoke runs.
     */
    constructor(kind: Int, target: Any?) : super(1) {
        this.kind = kind
        this.target = target
    }

    // Selects which lambda body [invoke] runs.
    val kind: Int
    /**
     * The expected type depends on kind: for example, a ClaimLoader for 0, a ResourceHolder for 1
     * and an EditCommand for 22.
     */
    val target: Any?

    private fun updateSlot(p1: Any?): Any {
        val b1 = target as ContentLambdaFactory
        synchronized(b1.lock) {
            val h1 = b1.currentMap!!
            val scope = h1.scope!!
            val token = h1.token
            var reads = h1.reads
            // The read map of the current scope is created on first use.
            if (reads == null) {
                reads = ObjectIntMap()
                h1.reads = reads
                // The new map is kept both as the current reads and under scope in scopeReads, so
                // later reads in the same scope reuse it.
                h1.scopeReads.put(scope, reads)
            }
            h1.recordRead(p1, token, scope, reads)
        }
        return Unit
    }

        /**
         * Any kind not matched below, including negative values, falls to the shadow-copying else
         * branch.
         */
        override fun invoke(p1: Any?): Any? {
            return when (kind) {
                // Installs the loader for the stack: it prepares the loader from the block that
                // ConfigBuilder.registerConfigure stored under its key, installs the result and
                // saves it in the plugin registry. If registerConfigure was never called for that
                // key, the !! on configures throws.
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val c = target as ClaimLoader<Any>
                    val stack = p1 as ChatUseCaseFactory
                    // computeIfAbsent makes the first install create the registry under
                    // Node.installedPlugins, and later installs reuse the same one.
                    val gVar =
                        (stack.attributes.computeIfAbsent(
                            Node.installedPlugins,
                            SettingsUseCaseFactory.instance
                        ) as HttpSession)
                    val dVar = stack.config
                    @Suppress("UNCHECKED_CAST")
                    val prev = dVar.configures[c.key]!! as Function1<Any, Unit>
                    val result = c.prepare(prev)
                    c.install(result, stack)
                    gVar.put(c.key, result)
                    Unit
                }
                1 -> {
                    (target as ResourceHolder).close()
                    Unit
                }
                // Only a non-null Throwable cancels the signal; a null p1 leaves the signal
                // untouched.
                2 -> {
                    val th2 = p1 as Throwable?
                    if (th2 != null) {
                        (target as CancellationSignal).cancel()
                    }
                    Unit
                }
                3 -> {
                    val sVar = p1 as SemanticsPropertyReceiver
                    FocusKeys.assign(sVar, (target as FocusTarget).value)
                    Unit
                }
                // Appends the supplier's current value to the list and always returns true.
                4 -> {
                    @Suppress("UNCHECKED_CAST")
                    (p1 as MutableList<Float?>).add((target as FloatSupplier).invoke() as Float?)
                    true
                }
                5 -> {
                    // p1 is only type-checked here. Each call marks the crop activity's result as
                    // cancelled.
                    p1 as OnBackPressedCallback
                    (target as CropImageActivity).setResultCancel()
                    Unit
                }
                6 -> {
                    // Sets the font size to the state value minus the second packed value, e.g.
                    // state 16f and second value 4f give 12f.
                    val dVar = p1 as DelegatingDensity
                    dVar.setFontSize(
                        (target as StateUpdater).state.floatValue() - PackedFloat.secondOf(dVar.packedRange)
                    )
                    Unit
                }
                // Closes the response whatever p1 holds; a null target does nothing.
                7 -> {
                    val th2 = p1 as Throwable?
                    val inputStream = target as RawResponse?
                    if (inputStream != null) {
                        inputStream.close()
                    }
                    Unit
                }
                8 -> {
                    val th2 = p1 as Throwable?
                    val cVar = target as CancelableJob
                    // The job is cancelled whether p1 is null or not.
                    cVar.cancel()
                    Unit
                }
                9 -> {
                    val th2 = p1 as Throwable?
                    val e = target as RequestJob
                    // A failure cancels the request with a cancellation whose cause is the
                    // Throwable. A null p1 completes the request instead; both paths log first.
                    if (th2 != null) {
                        val iVar = AppLogger.instance
                        iVar.log("Cancelling request because engine Job failed with error: $th2")
                        val b = CoroutineLauncher.cancellation(
                            "Engine failed",
                            th2
                        )
                        e.cancel(b)
                    } else {
                        val iVar = AppLogger.instance
                        iVar.log("Cancelling request because engine Job completed")
                        e.complete()
                    }
                    Unit
                }
                10 -> {
                    val th2 = p1 as Throwable?
                    (target as Modifier2).cancel(null)
                    Unit
                }
                11 -> {
                    p1 as IOException?
                    val bytes = OkioUtils.bytes
                    (target as StreamBody).failed = true
                    Unit
                }
                12 -> {
                    val th2 = p1 as Throwable?
                    CategoryHelper.choreographer.removeFrameCallback(target as ChatUseCases)
                    Unit
                }
                13 -> {
                    val th2 = p1 as Throwable?
                    val oVar = CoroutineLauncher.cancellation("Recomposer effect job completed", th2)
                    val e = target as ComposeRunner
                    val obj = e.lock
                    // If a job exists, the state moves to ShuttingDown, the job is cancelled and
                    // pendingWork is cleared. A completion callback then waits for the job to
                    // finish. Without a job, the cause is stored and the state goes straight to
                    // ShutDown.
                    synchronized(obj) {
                        val dVar2 = e.job
                        if (dVar2 != null) {
                            e.state.update(RecomposerState.ShuttingDown)
                            val running = ComposeRunner.running
                            dVar2.cancel(oVar)
                            e.pendingWork = null
                            dVar2.onCompletion(CompositionCallback(5, e, th2))
                        } else {
                            e.closeCause = oVar
                            e.state.update(RecomposerState.ShutDown)
                        }
                    }
                    Unit
                }
                14 -> {
                    (target as ComposeSlotWriter).record(p1)
                    Unit
                }
                15 -> {
                    // Kinds 15 to 18 convert p1 to the target's primitive type first. For p1 =
                    // 2.7, kind 17 stores 2, because toInt drops the fraction, and kind 18 stores
                    // 2L.
                    val d = (p1 as Number).toDouble()
                    (target as RouteRequest).setDouble(d)
                    Unit
                }
                16 -> {
                    val f = (p1 as Number).toFloat()
                    (target as MutableFloatState).setFloat(f)
                    Unit
                }
                17 -> {
                    val i = (p1 as Number).toInt()
                    (target as SwitchColors).setInt(i)
                    Unit
                }
                18 -> {
                    val j = (p1 as Number).toLong()
                    (target as LoadingFlag).setLong(j)
                    Unit
                }
                19 -> {
                    (target as MutableState<Any?>).setValue(p1)
                    Unit
                }
                20 -> {
                    // The font is resolved with p's weight, style, synthesis and cacheKey but a
                    // null family. The branch returns the resolved value.
                    val p = p1 as FontFamilyKey
                    (target as FontLoader).resolve(
                        FontFamilyKey(null, p.weight, p.style, p.synthesis, p.cacheKey)
                    ).getValue()
                }
                21 -> {
                    // Completes the target exceptionally when p1 is a Throwable and with Unit when
                    // p1 is null.
                    val th2 = p1 as Throwable?
                    if (th2 != null) {
                        (target as StaffRoutes).completeExceptionally(th2)
                    } else {
                        (target as StaffRoutes).complete(Unit)
                    }
                    Unit
                }
                22 -> {
                    // Builds one line of text for p1. The prefix " > " marks p1 as the very object
                    // (===) stored as target; otherwise three spaces keep the lines aligned. For
                    // example, the target CommitTextCommand with text "abc" and cursor 1 gives " >
                    // CommitTextCommand(text.length=3, newCursorPosition=1)".
                    val optional = p1 as EditCommand
                    val editCommand = target as EditCommand
                    val sb = StringBuilder()
                    sb.append(if (editCommand === optional) " > " else "   ")
                    val desc =
                        when {
                            // The first matching type wins. Commit and composing commands report
                            // only the text length, not the text.
                            optional is CommitTextCommand -> {
                                "CommitTextCommand(text.length=${optional.annotated.text.length.toString()}, " +
                                    "newCursorPosition=${optional.newCursorPosition})"
                            }
                            optional is SetComposingTextCommand -> {
                                "SetComposingTextCommand(text.length=${optional.annotated.text.length.toString()}, " +
                                    "newCursorPosition=${optional.newCursorPosition})"
                            }
                            optional is TextEditCommand -> {
                                optional.toString()
                            }
                            optional is RangeEditCommand -> {
                                optional.toString()
                            }
                            optional is CursorEditCommand -> {
                                optional.toString()
                            }
                            optional is ApplyDialogContent -> {
                                optional.toString()
                            }
                            optional is FinishComposingTextCommand -> {
                                "FinishComposingTextCommand()"
                            }
                            optional is DeleteAllCommand -> {
                                "DeleteAllCommand()"
                            }
                            else -> {
                                val cls = optional::class.java
                                // Anonymous classes have no simpleName, so the fallback name is
                                // used.
                                val simpleName = cls.kotlin.simpleName ?: "{anonymous EditCommand}"
                                "Unknown EditCommand: $simpleName"
                            }
                        }
                    sb.append(desc)
                    val msg = sb.toString()
                    msg
                }
                23 -> {
                    // With no filter set, every p1 passes; otherwise the filter's test decides.
                    val ml = (target as EventFilterNode).filter
                    if (ml != null) {
                        ml.test(p1)
                    } else {
                        true
                    }
                }
                24 -> {
                    updateSlot(p1)
                }
                25 -> {
                    val h = p1 as PayslipListContent
                    val k = target as FragmentManagerWrapper?
                    val f2 = k?.findById(h.id)
                    // The fragment with p1's id is removed only when the manager exists, the
                    // fragment is found and the manager's state is not saved. In every other case
                    // nothing happens.
                    if (f2 != null && k != null && !k.isSaved()) {
                        val cl = FragmentTransactionRecord(k)
                        cl.remove(f2)
                        if (cl.addingToBackStack) {
                            throw IllegalStateException("This transaction is already being added to the back stack")
                        }
                        // The removal is run with back stack use turned off, through execute(cl,
                        // false) on the record's manager.
                        cl.allowBackStack = false
                        cl.manager.execute(cl, false)
                    }
                    Unit
                }
                26 -> {
                    val cVar = p1 as Density
                    val cVar2 = target as PayslipActionContent
                    // Passes the density in p1 on to the target.
                    cVar2.updateDensity(cVar)
                    Unit
                }
                27 -> {
                    (target as ResultHolder).result
                }
                28 -> {
                    val entry = p1 as BackStackEntry
                    val navController = target as EntryNavigator
                    // Returns a new observer built from the navigator and the entry; nothing here
                    // registers it.
                    LifecycleCallbackObserver(1, navController, entry)
                }
                else -> {
                    val dVar = p1 as DelegatingDensity
                    val shadowGraphicsLayerElement = target as ShadowGraphicsLayerElement
                    val layoutDirection = shadowGraphicsLayerElement.elevation
                    // Passes elevation times density to setLineHeight, e.g. elevation 4 and
                    // density 2.5 give 10. The element's shape, clip, ambient color and spot color
                    // are then passed on the same way.
                    val lineHeight =
                        layoutDirection * dVar.getDensity()
                    dVar.setLineHeight(lineHeight)
                    dVar.setShape(shadowGraphicsLayerElement.shape)
                    dVar.setHasCache(shadowGraphicsLayerElement.clip)
                    dVar.setCachedOffset(shadowGraphicsLayerElement.ambientColor)
                    dVar.setCachedSize(shadowGraphicsLayerElement.spotColor)
                    Unit
                }
            }
        }

    /**
     * Always builds a kind 22 describer whose target is command, so lines for that command get the
     * " > " marker. session is not stored.
     */
    constructor(command: EditCommand, session: EditSession) : super(1) {
        this.kind = 22
        this.target = command
    }
    }
