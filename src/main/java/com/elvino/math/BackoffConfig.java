/*
 * Mutable backoff settings: the delay fields default to 100 and 10000 milliseconds, and multiplier
 * and maxAttempts start at zero.
 */
package com.elvino.math;

public final class BackoffConfig {
    public long initialDelayMillis = 100;
    
      public long maxDelayMillis = 10000;
      
          public double multiplier;
          
              public int maxAttempts;

              
}
