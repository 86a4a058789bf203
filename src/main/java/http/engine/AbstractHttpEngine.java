/*
 * Base class for HTTP engines that run on the default dispatcher and read their coroutine context
 * from a lazy holder built around the engine. close flips an atomic flag from 0 to 1, so only the
 * first call looks up the context's Job, and it completes that Job only when it is a
 * CompletableJob. Later calls find the flag already set and return at once. Capabilities default
 * to an empty set.
 */
package http.engine;

import coroutinecore.CompletableJob;
import coroutinecore.CoroutineDispatcher;
import coroutinecore.Dispatchers;
import coroutinecore.Job;
import coroutinecore.JobImpl;

import coroutines.ContextElement;
import coroutines.CoroutineContext;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.ui.calendar.CalendarComposables;

import ui.runtime.Analytics;

import lazyinit.SynchronizedLazyImpl;

import collections.NoAnnotations;

import scheduling.DefaultScheduler;

public abstract class AbstractHttpEngine implements HttpEngine {
   /**
    * Works on the field by name through reflection, so closed must stay a volatile int with that
    * exact name or newUpdater throws when the class loads.
    */
   public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(AbstractHttpEngine.class, "closed");
   public final SynchronizedLazyImpl context;
   public final DefaultScheduler dispatcher;
   /**
    * 0 while open and 1 once close has won the compareAndSet; nothing shown here sets it back to
    * 0.
    */
   private volatile int closed;


   public AbstractHttpEngine() {
      this.dispatcher = Dispatchers.Default;
      this.context = CalendarComposables.createSynchronizedLazy(new Analytics(2, this));
      this.closed = 0;
   }

   public CoroutineDispatcher getDispatcher() {
      return this.dispatcher;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return (CoroutineContext)this.context.getValue();
   }

   @Override
   public Set capabilities() {
      return NoAnnotations.EMPTY;
   }

   // Only the first call completes the engine's job
   @Override
   public void close() {
      if (closedUpdater.compareAndSet(this, 0, 1)) {
         ContextElement element = this.getCoroutineContext().get(Job.Key);
         CompletableJob job;
         // When the context holds no Job, or one that is not completable, nothing is completed,
         // but the flag stays at 1, so a later close will not try again.
         if (element instanceof CompletableJob) {
            job = (CompletableJob)element;
         } else {
            job = null;
         }

         if (job != null) {
            ((JobImpl)job).complete();
            return;
         }
      }

   }
}
