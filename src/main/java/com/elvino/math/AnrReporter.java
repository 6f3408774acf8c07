/*
 * Finds processes that run under this app's uid and are flagged as not responding, and reports the
 * main thread's stack for them. The stack is captured as a JSON array of frame strings and
 * compared with lastReportedStack, so an identical stack is not sent twice in a row. A new stack
 * is sent only if the main thread has a frame that v1.P accepts and that is not one of the
 * excluded click or touch handlers. When it is sent, it becomes lastReportedStack.
 */
package com.elvino.math;

import android.app.ActivityManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

public abstract class AnrReporter {
   /**
    * Read once at class load; only error entries with this uid are handled.
    */
   public static final int uid = android.os.Process.myUid();
   public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
   /**
    * Shared across calls: it is only overwritten after a report is built, so a stack that failed
    * the frame check is evaluated again on the next call.
    */
   public static String lastReportedStack = "";
   public static final mn0 cache = new mn0(17);

   public static final void reportAnrs(ActivityManager activityManager) {
      // A null list means no process is in an error state, and the method returns without doing
      // anything.
      List<ActivityManager.ProcessErrorStateInfo> errorStates = activityManager.getProcessesInErrorState();
      if (errorStates != null) {
         for (ActivityManager.ProcessErrorStateInfo error : errorStates) {
            // 2 is ProcessErrorStateInfo.NOT_RESPONDING
            if (error.condition == 2 && error.uid == uid) {
               Thread mainThread = Looper.getMainLooper().getThread();
               ls8.C(mainThread, "getMainLooper().thread");
               // This snapshot is what gets serialized and compared, one string per frame in stack
               // order.
               StackTraceElement[] stackTrace = mainThread.getStackTrace();
               JSONArray frames = new JSONArray();
               ls8.C(stackTrace, "stackTrace");
               int length = stackTrace.length;
               int involvesSdk = 0;

               for (int index = 0; index < length; ++index) {
                  StackTraceElement element = stackTrace[index];
                  frames.put(element.toString());
               }

               String stack = frames.toString();
               if (!ls8.u(stack, lastReportedStack)) {
                  // The frame check reads a fresh stack of the main thread rather than reusing
                  // stackTrace, so it sees the thread's state at this moment.
                  StackTraceElement[] currentTrace = mainThread.getStackTrace();
                  if (currentTrace != null) {
                     for (StackTraceElement element : currentTrace) {
                        ls8.C(element, "element");
                        // Frames that v1.P rejects are passed over without affecting the result.
                        if (v1.P(element)) {
                           String className = element.getClassName();
                           ls8.C(className, "element.className");
                           // Click and touch handlers of these packages do not count.
                           sdkFrameCheck: {
                              // A frame passes on to the method-name checks only when w58.B0 holds
                              // for one of the two package prefixes. Otherwise the labeled block
                              // is left and the frame counts.
                              if (!w58.B0(className, "com.facebook.appevents.codeless", false)) {
                                 className = element.getClassName();
                                 ls8.C(className, "element.className");
                                 if (!w58.B0(className, "com.facebook.appevents.suggestedevents", false)) {
                                    break sdkFrameCheck;
                                 }
                              }

                              String methodName = element.getMethodName();
                              ls8.C(methodName, "element.methodName");
                              if (w58.B0(methodName, "onClick", false)) {
                                 // Here continue moves to the next frame, so the excluded handler
                                 // neither counts nor ends the scan.
                                 continue;
                              }

                              methodName = element.getMethodName();
                              ls8.C(methodName, "element.methodName");
                              if (w58.B0(methodName, "onItemClick", false)) {
                                 continue;
                              }

                              methodName = element.getMethodName();
                              ls8.C(methodName, "element.methodName");
                              if (w58.B0(methodName, "onTouch", false)) {
                                 continue;
                              }
                           }

                           // The first frame that counts sets the flag and stops the scan.
                           involvesSdk = 1;
                           break;
                        }
                     }
                  }

                  // No frame counted, so the loop moves on to the next error entry and nothing is
                  // recorded.
                  if (involvesSdk == 0) {
                     continue;
                  }

                  // Saved before the report is built, so the next call sees this stack as already
                  // sent.
                  lastReportedStack = stack;
                  String shortMsg = error.shortMsg;
                  (new wx3(shortMsg, stack)).c();
               }
            }
         }
      }
   }
}
