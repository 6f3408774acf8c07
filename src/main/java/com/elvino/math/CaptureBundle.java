/*
 * One class whose two fields, payload and captureId, mean something different for each group of
 * methods, and the constructor used decides which reading holds. In one reading, captureId is a
 * key under which an image completer is registered in a shared bundle. In another, it is the
 * single id of a captured image. It can also be a compression quality paired with a bitmap format,
 * or the used count of a growable long array of unique timestamps. Finally, it can pick between
 * decay and target fling animations. Calling a method whose reading does not match the
 * constructor's payload fails with a ClassCastException.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CaptureBundle implements ImageProcessor2, CaptureResultBundle, ResourceConverter
{
   public Object payload;
   public int    captureId;

   @Override
   public String addImageProxy( final ImageCompleter imageProxy ) {
      // The bundle's lock guards its sparse array, and SparseArray.put replaces any completer
      // already stored under the same id.
      synchronized( ( ( SettableImageBundle ) this.payload ).lock ) {
         ( (SparseArray)( (SettableImageBundle) this.payload ).completers ).put( this.captureId, imageProxy );
      }

      return "getImageProxy(id: " + this.captureId + ")";
   }

   @Override
   public FutureCompat getCaptureResult( final int id ) {
      // The bundle holds exactly one id, so any other id yields a failed future rather than a
      // thrown exception.
      if( id != this.captureId ) {
         final IllegalArgumentException ex = new IllegalArgumentException( "Capture id does not exist in the bundle" );
         return new FailedFuture( ex );
      }
      return CoroutineUtils.immediateFuture( (CapturedImage) this.payload );
   }

   @Override
   public List getCaptureIds() {
      return Collections.singletonList( this.captureId );
   }

   @Override
   public ResourceHolder compressBitmap( ResourceHolder proxy, ConversionOptions options ) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();

      // The payload is the format and captureId the quality, so the (6, n2) constructor compresses
      // as JPEG at 100.
      Bitmap copy = ((Bitmap) proxy.get() );
      copy.compress( (Bitmap.CompressFormat) this.payload, this.captureId, out );
      // The bitmap is recycled only after its bytes are written to the stream, which the returned
      // resource then wraps.
      proxy.recycle();
      ResourceHolder output = new ByteArrayResource( out.toByteArray() );

      return output;
   }

   /**
    * Entries at indexes 0 to captureId-1 are in use; a value already present is ignored, otherwise
    * it is stored at index captureId.
    */
   public void addTimestamp( final long timestamp ) {
      int i = 0;
      final int id = this.captureId;
      int n = 0;
      while( true ) {
         search: {
            if( i >= id ) {
               break search;
            }
            if( ( (long[]) this.payload )[ i ] == timestamp ) {
               n = 1;
               break search;
            }
            ++i;
            continue;
         }
         break;
      }
      if( n == 0 ) {
         int id2 = this.captureId;
         final long[] array = (long[]) this.payload;
         if( id2 >= array.length ) {
            // Capacity becomes the larger of count+1 and double the length; for example, a full
            // array of length 2 grows to 4.
            final long[] payload = Arrays.copyOf( array, Math.max( id2 + 1, array.length * 2 ) );
            this.payload = payload;
         }
         ( (long[]) this.payload )[ id2 ] = timestamp;
         // id2 was read from captureId, so this always advances the count by one.
         if( id2 >= this.captureId ) {
            this.captureId = id2 + 1;
         }
      }
   }

   /**
    * captureId 0 runs a decay fling with a DecaySpec payload, and any other value runs an
    * animateTo with a TargetSpec payload.
    */
   public Object runAnimation( final StateValue animatable, final float starting, final float ending, final AnimationCallback animationVector, final SuspendContinuation request ) {
      switch (this.captureId) {
         case 0: {
            final DecaySpec decaySpec = (DecaySpec)this.payload;
            final FloatAnimationState state = AnimationSpecs.createState( 0.0f, ending, 28 );
            final Object result = FlingAnimations.animateDecay( animatable, starting, state, decaySpec, animationVector, request );
            // The suspension marker is passed back unchanged so the caller's coroutine can resume
            // later.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            return (AnimationOutcome) result;
         }
         default: {
            final TargetSpec targetSpec = (TargetSpec)this.payload;
            final FloatAnimationState state = AnimationSpecs.createState( 0.0f, ending, 28 );
            final float abs = Math.abs( starting );
            // The target takes its size from starting and its sign from ending; for example,
            // starting -50 with ending 3 gives 50.
            final float n = Math.signum( ending ) * abs;
            final Object result = FlingAnimations.animateTo( animatable, n, starting, state, targetSpec, animationVector, request );
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            return (AnimationOutcome) result;
         }
      }
   }

   /**
    * Later entries shift left one slot and the count drops, leaving the old last slot beyond the
    * count; an n at or past the count changes nothing.
    */
   public void removeTimestampAt( final int n ) {
      final int captureId = this.captureId;
      if( n < captureId ) {
         for( int i = n, n2 = captureId - 1; i < n2; ++i ) {
            final long[] array = (long[]) this.payload;
            array[ i ] = array[ i + 1 ];
         }
         --this.captureId;
      }
   }

   /**
    * A byte buffer of the given size, with a count of 0.
    */
   public CaptureBundle( final int size ) {
      this.payload = (new byte[size]);
      this.captureId = 0;
   }

   public CaptureBundle( final int n, final int n2 ) {
      // n selects the payload: 6 gives JPEG at quality 100, 7 a success status, and 8 leaves
      // payload null. Any other value gives an empty timestamp array of capacity 2.
      switch( n ) {
         default: {
            this.payload = new long[2];
            break;
         }
         case 6: {
            this.captureId = 100;
            this.payload = Bitmap.CompressFormat.JPEG;
            break;
         }
         case 7: {
            this.payload = OperationStatus.SUCCESS;
            break;
         }
         case 8: {
            break;
         }
      }
   }

   public CaptureBundle( final int captureId, final Object[] payload ) {
      this.captureId = captureId;
      this.payload = payload;
   }

   public CaptureBundle( final Object payload, final int captureId ) {
      this.captureId = captureId;
      this.payload = payload;
   }

   /**
    * The id is the Integer tag stored under key s in the image's tag bundle; missing image info or
    * a missing tag throws.
    */
   public CaptureBundle( final CapturedImage payload, final String s ) {
      final ImageDetails details = payload.getImageInfo();
      if( details == null ) {
         throw new IllegalArgumentException( "ImageProxy has no associated ImageInfo" );
      }
      final Integer n = (Integer) details.getTagBundle().getTag( s );
      if( n == null ) {
         throw new IllegalArgumentException( "ImageProxy has no associated tag" );
      }
      this.captureId = n;
      this.payload = payload;
   }
}
