package com.valvara.base.vo;

import java.io.Serializable;

/**
 * The base of the value objects.
 */
public class BaseVO implements Serializable {

	/**
	 * Kept fixed so the serialized form keeps its id when a subclass changes in a compatible way.
	 */
	private static final long serialVersionUID = 1L;
}
