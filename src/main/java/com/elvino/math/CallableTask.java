/*
 * A single Callable that runs one of several unrelated jobs chosen by kind, casting receiver and
 * argument to the types that job needs. Kinds 0 to 2 load an animation composition from an asset,
 * a stream or a JSON string. Kind 3 runs another Callable and releases a latch. Kind 4 and every
 * other value delegate to remote-config helpers. A receiver or argument of the wrong type for the
 * kind fails with ClassCastException when call runs.
 */
package com.elvino.math;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class CallableTask implements Callable {
   public final int kind;
   public final Object receiver;
   public final Object argument;

   public CallableTask(int kind, Object receiver, Object argument) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object call() throws Exception {
      switch(this.kind) {
      case 0: {
         LottieAnimationView view = (LottieAnimationView)this.receiver;
         String fileName = (String)this.argument;
         // When the view's g0 flag is false, a null cache key is passed below instead of asset_
         // plus the file name.
         boolean cacheComposition = view.g0;
         Context context = view.getContext();
         // cached loads are keyed by the asset file name
         return CompositionLoader.loadFromAsset(context, fileName, cacheComposition ? "asset_" + fileName : null);
      }
      case 1: {
         InputStream stream = (InputStream)this.receiver;
         String cacheKey = (String)this.argument;
         return CompositionLoader.loadFromStream(stream, cacheKey);
      }
      case 2: {
         String json = (String)this.argument;
         String cacheKey = (String)this.receiver;
         // Encodes the JSON with the platform default charset and wraps the bytes as a buffered
         // source for the JSON reader.
         BufferedStreamSource source = StreamAdapters.buffered(StreamAdapters.toSource(new ByteArrayInputStream(json.getBytes())));
         return CompositionLoader.loadFromReader(new StreamJsonReader(source), cacheKey, true);
      }
      case 3: {
         BlockingCallResult task = (BlockingCallResult)this.receiver;
         Callable callable = (Callable)this.argument;
         KotlinChecks.checkNotNullParameter(task, "this$0");
         KotlinChecks.checkNotNullParameter(callable, "$callable");

         try {
            task.result = callable.call();
         } finally {
            CountDownLatch latch = (CountDownLatch)task.latch;
            if (latch != null) {
               latch.countDown();
            }

         }

         return null;
      }
      case 4:
         return FirebaseRemoteConfig.b((FirebaseRemoteConfig)this.receiver, (FirebaseRemoteConfigSettings)this.argument);
      default:
         return ConfigCacheClient.a((ConfigCacheClient)this.receiver, (ConfigContainer)this.argument);
      }
   }
}
