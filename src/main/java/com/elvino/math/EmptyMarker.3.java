package com.elvino.math;

/**
 * 빈 타입 마커 인터페이스
 */
public interface EmptyMarker {
}
