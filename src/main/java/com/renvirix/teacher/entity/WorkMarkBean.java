/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.renvirix.teacher.entity;

import java.io.Serializable;

public class WorkMarkBean implements Serializable {
}
