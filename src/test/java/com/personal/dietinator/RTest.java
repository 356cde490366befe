/*
 * Walks every nested class of R by reflection and checks that each id has top byte 0x7f, carries
 * its class's type prefix, and is never repeated.
 */
package com.personal.dietinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public final class RTest {
  @Test
  public void idsKeepTheirTypes() throws IllegalAccessException {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> nested : R.class.getDeclaredClasses()) {
      Field[] fields = nested.getFields();
      // The first field's upper 16 bits set the class's expected prefix; a nested class with no
      // fields would throw here.
      int type = fields[0].getInt(null) >>> 16;
      // Set.add returns false on a repeat, so two classes sharing one prefix fail.
      assertTrue(nested.getSimpleName(), types.add(type));
      for (Field field : fields) {
        int id = field.getInt(null);
        assertEquals(field.getName(), 0x7f, id >>> 24);
        // For example, 0x7f0b0001 >>> 16 is 0x7f0b.
        assertEquals(field.getName(), type, id >>> 16);
        assertTrue(field.getName(), ids.add(id));
      }
    }
  }
}
