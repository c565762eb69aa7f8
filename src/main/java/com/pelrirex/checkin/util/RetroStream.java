package com.pelrirex.checkin.util;

import com.annimon.stream.Stream;

import java.util.List;

public class RetroStream<T> {

	//create the stream from a list
	public static <T> Stream<T> getStream(List<T> list) {
		// Lets callers use the annimon Stream operators on a plain List.
		return Stream.of(list);
	}
}
