/*
 * Maps a value synchronously and wraps the mapped value with CoroutineUtils.immediateResult to
 * return it as a PendingResult.
 */
package com.elvino.math;

public final class ResultMapper implements AsyncMapper {
   public final ValueMapper mapper;

   public ResultMapper(ValueMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public final PendingResult apply(Object value) {
      return CoroutineUtils.immediateResult(this.mapper.map(value));
   }
}
