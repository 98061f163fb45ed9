/*
 * Holds a message with an enum-checked int, two doubles, a long and a repeated int whose values
 * must pass dc.a, by overriding iq's size, parse and write methods. Size, write, equals and
 * hashCode test doubles by their bit patterns through Double.doubleToLongBits. As a result -0.0 is
 * written and counted while 0.0 is not, and NaN equals NaN. Field 5 is read in unpacked form (tag
 * 40) or packed form (tag 42), and values that dc.a rejects go to the two-argument a(in, tag)
 * instead of being stored.
 */
package com.google.android.gms.internal.c;

public final class co extends iq<co> {
  private int a;
  private double b;
  private double c;
  private long d;
  private int[] e;

  public co() {
    this.a = 0;
    this.b = 0.0;
    this.c = 0.0;
    this.d = 0L;
    this.e = iz.a;
    this.l = -1;
  }

  @Override
  protected final int a() {
    int size = super.a();
    if (this.a != 0) {
      size += io.b(1, this.a);
    }
    if (Double.doubleToLongBits(this.b) != Double.doubleToLongBits(0.0)) {
      // A double costs its eight fixed bytes plus io.b(2), and the test compares bits rather than
      // using ==, so -0.0 is kept.
      size += 8 + io.b(2);
    }
    if (Double.doubleToLongBits(this.c) != Double.doubleToLongBits(0.0)) {
      size += 8 + io.b(3);
    }
    if (this.d != 0L) {
      size += io.b(4, this.d);
    }
    if (this.e != null && this.e.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.e.length; ++i) {
        dataSize += io.a(this.e[i]);
      }
      // Adds one tag byte per element, since tag 40 fits in one byte.
      size = size + dataSize + 1 * this.e.length;
    }
    return size;
  }

  @Override
  public final iw a(in in) {
    return this.b(in);
  }

  private final co b(in in) {
    while (true) {
      final int tag = in.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!super.a(in, tag)) {
            return this;
          }
          continue;
        }
        // This is the same check as the other TriggerType fields, but 6 is also accepted, so 0 to
        // 6 are stored.
        case 8: {
          final int position = in.i();
          try {
            final int triggerType = in.d();
            switch (triggerType) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6: {
                this.a = triggerType;
                continue;
              }
              default: {
                throw new IllegalArgumentException(new StringBuilder(43).append(triggerType).append(" is not a valid enum TriggerType").toString());
              }
            }
          }
          catch (IllegalArgumentException ex) {
            // rewind and hand the field to the base class
            in.e(position);
            this.a(in, tag);
            continue;
          }
        }
        // Tags 17 and 25 are fields 2 and 3 in 64-bit form (2 << 3 | 1 and 3 << 3 | 1), and the
        // long from in.g() is turned back into a double.
        case 17: {
          this.b = Double.longBitsToDouble(in.g());
          continue;
        }
        case 25: {
          this.c = Double.longBitsToDouble(in.g());
          continue;
        }
        case 32: {
          this.d = in.e();
          continue;
        }
        case 40: {
          // Reads arrayLength values, calling in.a() before each one after the first. A value that
          // dc.a rejects is rewound and passed to a(in, tag), and n counts only the kept values;
          // with 3 read and 1 rejected, n is 2.
          final int arrayLength = iz.a(in, 40);
          final int[] array = new int[arrayLength];
          int n = 0;
          for (int i = 0; i < arrayLength; ++i) {
            if (i != 0) {
              in.a();
            }
            final int position = in.i();
            try {
              array[n] = dc.a(in.d());
              ++n;
            }
            catch (IllegalArgumentException ex) {
              in.e(position);
              this.a(in, tag);
            }
          }
          // If nothing was kept, e stays as it was.
          if (n == 0) {
            continue;
          }
          int j;
          if (this.e == null) {
            j = 0;
          }
          else {
            j = this.e.length;
          }
          // A new array is needed when there are old values to keep or when rejected values left
          // slots unused; otherwise the read array becomes e directly. For example, 1 old value
          // plus n = 2 gives a merged array of 3.
          if (j != 0 || n != array.length) {
            final int[] merged = new int[j + n];
            if (j != 0) {
              System.arraycopy(this.e, 0, merged, 0, j);
            }
            System.arraycopy(array, 0, merged, j, n);
            this.e = merged;
            continue;
          }
          this.e = array;
          continue;
        }
        case 42: {
          // packed encoding: count the valid values first, then read them
          final int oldLimit = in.c(in.d());
          final int position = in.i();
          int n = 0;
          while (in.h() > 0) {
            try {
              dc.a(in.d());
              ++n;
            }
            catch (IllegalArgumentException ex) {
              // invalid values are not counted
            }
          }
          // If no value was valid, nothing is rewound and e is unchanged; oldLimit is still
          // restored below.
          if (n != 0) {
            in.e(position);
            int k;
            if (this.e == null) {
              k = 0;
            }
            else {
              k = this.e.length;
            }
            // The array is sized for the old values plus the n valid ones, and k advances only
            // when a value is kept.
            final int[] array = new int[k + n];
            if (k != 0) {
              System.arraycopy(this.e, 0, array, 0, k);
            }
            while (in.h() > 0) {
              final int valuePosition = in.i();
              try {
                array[k] = dc.a(in.d());
                ++k;
              }
              catch (IllegalArgumentException ex) {
                in.e(valuePosition);
                // Rejected packed values are handed on with tag 40, the unpacked form of field 5,
                // not with tag 42.
                this.a(in, 40);
              }
            }
            this.e = array;
          }
          in.d(oldLimit);
          continue;
        }
      }
    }
  }

  @Override
  public final void a(io out) throws ed.c, ip {
    // Fields go out in number order with the base class's output last, and field 5 is written with
    // one tag per element.
    if (this.a != 0) {
      out.a(1, this.a);
    }
    if (Double.doubleToLongBits(this.b) != Double.doubleToLongBits(0.0)) {
      out.a(2, this.b);
    }
    if (Double.doubleToLongBits(this.c) != Double.doubleToLongBits(0.0)) {
      out.a(3, this.c);
    }
    if (this.d != 0L) {
      out.a(4, this.d);
    }
    if (this.e != null && this.e.length > 0) {
      for (int i = 0; i < this.e.length; ++i) {
        out.a(5, this.e[i]);
      }
    }
    super.a(out);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof co)) {
      return false;
    }
    final co other = (co)obj;
    if (this.a != other.a) {
      return false;
    }
    // Comparing bits makes NaN equal to NaN and 0.0 differ from -0.0, which matches hashCode.
    if (Double.doubleToLongBits(this.b) != Double.doubleToLongBits(other.b)) {
      return false;
    }
    if (Double.doubleToLongBits(this.c) != Double.doubleToLongBits(other.c)) {
      return false;
    }
    if (this.d != other.d) {
      return false;
    }
    if (!iu.a(this.e, other.e)) {
      return false;
    }
    // A null k and a k whose b() is true count as the same; otherwise k.equals decides.
    if (this.k == null || this.k.b()) {
      return other.k == null || other.k.b();
    }
    return this.k.equals(other.k);
  }

  @Override
  public final int hashCode() {
    // Doubles are hashed by their bit patterns, with the high and low halves folded together by
    // xor, which keeps hashCode consistent with equals.
    return ((((((this.getClass().getName().hashCode() + 527) * 31 + this.a) * 31 + (int)(Double.doubleToLongBits(this.b) ^ Double.doubleToLongBits(this.b) >>> 32)) * 31 + (int)(Double.doubleToLongBits(this.c) ^ Double.doubleToLongBits(this.c) >>> 32)) * 31 + (int)(this.d ^ this.d >>> 32)) * 31 + iu.a(this.e)) * 31 + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
  }
}
