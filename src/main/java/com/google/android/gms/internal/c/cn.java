/*
 * Holds a seven-field message (an enum-checked int, two longs, a repeated int, two repeated
 * strings and a string) by overriding iq's size, parse and write methods. The size method a(), the
 * writer a(io) and the parser b(in) each visit fields 1 to 7 in the same order. A field at its
 * default (0, null, an empty array or "") is neither counted nor written, so the size and write
 * code must be changed together. Parsing appends repeated values to the arrays already held, and
 * equals and hashCode cover the same fields plus the inherited k.
 */
package com.google.android.gms.internal.c;

public final class cn extends iq<cn> {
  private int a;
  private long b;
  private int[] c;
  private String[] d;
  private long e;
  private String[] f;
  private String g;

  public cn() {
    this.a = 0;
    this.b = 0L;
    this.c = iz.a;
    this.d = iz.b;
    this.e = 0L;
    this.f = iz.b;
    this.g = "";
    this.l = -1;
  }

  @Override
  protected final int a() {
    // Starts from the base class's count and adds each field that a(io) writes, under the same
    // conditions that a(io) uses.
    int size = super.a();
    if (this.a != 0) {
      size += io.b(1, this.a);
    }
    if (this.b != 0L) {
      size += io.b(2, this.b);
    }
    if (this.c != null && this.c.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.c.length; ++i) {
        dataSize += io.a(this.c[i]);
      }
      // Each element adds one tag byte on top of its io.a size, because tag 24 fits in a single
      // byte; three elements add their io.a sizes plus 3.
      size = size + dataSize + 1 * this.c.length;
    }
    if (this.d != null && this.d.length > 0) {
      int dataSize = 0;
      int count = 0;
      for (int i = 0; i < this.d.length; ++i) {
        String s = this.d[i];
        if (s != null) {
          ++count;
          dataSize += io.a(s);
        }
      }
      // Only non-null strings are counted, to match a(io), which skips null entries; {"x", null}
      // adds one tag byte, not two.
      size = size + dataSize + 1 * count;
    }
    if (this.e != 0L) {
      size += io.b(5, this.e);
    }
    if (this.f != null && this.f.length > 0) {
      int dataSize = 0;
      int count = 0;
      for (int i = 0; i < this.f.length; ++i) {
        String s = this.f[i];
        if (s != null) {
          ++count;
          dataSize += io.a(s);
        }
      }
      size = size + dataSize + 1 * count;
    }
    if (this.g != null && !this.g.equals("")) {
      size += io.b(7, this.g);
    }
    return size;
  }

  @Override
  public final iw a(in in) {
    return this.b(in);
  }

  private final cn b(in in) {
    // Loops until tag 0 or until the base class's a(in, tag) returns false, and returns this so
    // that fields already set keep their values.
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
        // Tag 8 is field 1 as a varint (1 << 3 | 0), and only 0 to 5 are stored. The continue
        // statements resume the outer while loop, since a switch is not a loop target.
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
              case 5: {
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
            // Field a keeps its previous value.
            this.a(in, tag);
            continue;
          }
        }
        case 16: {
          this.b = in.e();
          continue;
        }
        case 24: {
          // Tag 24 is field 3 unpacked, and the new values go after the existing ones. With 2
          // existing and arrayLength 3, the array grows to 5 and slots 2 and 3 are each followed
          // by in.a(). Slot 4 is read without in.a(), so the next pass's in.a() sees the following
          // tag.
          final int arrayLength = iz.a(in, 24);
          int i;
          if (this.c == null) {
            i = 0;
          }
          else {
            i = this.c.length;
          }
          final int[] array = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.c, 0, array, 0, i);
          }
          while (i < array.length - 1) {
            array[i] = in.d();
            in.a();
            ++i;
          }
          array[i] = in.d();
          this.c = array;
          continue;
        }
        case 26: {
          // packed encoding: count the values first, then read them
          final int oldLimit = in.c(in.d());
          final int position = in.i();
          int n = 0;
          while (in.h() > 0) {
            in.d();
            ++n;
          }
          // Rewinds to the first value so that the second pass fills exactly the n slots counted.
          in.e(position);
          int j;
          if (this.c == null) {
            j = 0;
          }
          else {
            j = this.c.length;
          }
          final int[] array = new int[n + j];
          if (j != 0) {
            System.arraycopy(this.c, 0, array, 0, j);
          }
          while (j < array.length) {
            array[j] = in.d();
            ++j;
          }
          this.c = array;
          in.d(oldLimit);
          continue;
        }
        case 34: {
          // Tag 34 is field 4, and strings are appended as tag 24 appends ints, with in.a()
          // between values but not after the last.
          final int arrayLength = iz.a(in, 34);
          int k;
          if (this.d == null) {
            k = 0;
          }
          else {
            k = this.d.length;
          }
          final String[] array = new String[k + arrayLength];
          if (k != 0) {
            System.arraycopy(this.d, 0, array, 0, k);
          }
          while (k < array.length - 1) {
            array[k] = in.b();
            in.a();
            ++k;
          }
          array[k] = in.b();
          this.d = array;
          continue;
        }
        case 40: {
          this.e = in.e();
          continue;
        }
        case 50: {
          // Tag 50 is field 6, appended into f in the same way as field 4.
          final int arrayLength = iz.a(in, 50);
          int l;
          if (this.f == null) {
            l = 0;
          }
          else {
            l = this.f.length;
          }
          final String[] array = new String[l + arrayLength];
          if (l != 0) {
            System.arraycopy(this.f, 0, array, 0, l);
          }
          while (l < array.length - 1) {
            array[l] = in.b();
            in.a();
            ++l;
          }
          array[l] = in.b();
          this.f = array;
          continue;
        }
        case 58: {
          // Tag 58 is field 7, and a later occurrence overwrites an earlier one, unlike the
          // repeated fields.
          this.g = in.b();
          continue;
        }
      }
    }
  }

  @Override
  public final void a(io out) throws ed.c, ip {
    // Writes the fields in number order, skipping defaults exactly where a() skips them, and puts
    // the base class's output last.
    if (this.a != 0) {
      out.a(1, this.a);
    }
    if (this.b != 0L) {
      out.a(2, this.b);
    }
    if (this.c != null && this.c.length > 0) {
      for (int i = 0; i < this.c.length; ++i) {
        // Field 3 is written with one tag per element (the unpacked form), while the parser also
        // accepts packed tag 26.
        out.a(3, this.c[i]);
      }
    }
    if (this.d != null && this.d.length > 0) {
      for (int j = 0; j < this.d.length; ++j) {
        final String text = this.d[j];
        if (text != null) {
          out.a(4, text);
        }
      }
    }
    if (this.e != 0L) {
      out.a(5, this.e);
    }
    if (this.f != null && this.f.length > 0) {
      for (int k = 0; k < this.f.length; ++k) {
        final String text = this.f[k];
        if (text != null) {
          out.a(6, text);
        }
      }
    }
    if (this.g != null && !this.g.equals("")) {
      out.a(7, this.g);
    }
    super.a(out);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof cn)) {
      return false;
    }
    final cn other = (cn)obj;
    if (this.a != other.a) {
      return false;
    }
    if (this.b != other.b) {
      return false;
    }
    if (!iu.a(this.c, other.c)) {
      return false;
    }
    if (!iu.a(this.d, other.d)) {
      return false;
    }
    if (this.e != other.e) {
      return false;
    }
    if (!iu.a(this.f, other.f)) {
      return false;
    }
    if (this.g == null) {
      if (other.g != null) {
        return false;
      }
    }
    else if (!this.g.equals(other.g)) {
      return false;
    }
    // A null k and a k whose b() is true count as the same, so messages that differ only in that
    // way are equal; otherwise k.equals decides.
    if (this.k == null || this.k.b()) {
      return other.k == null || other.k.b();
    }
    return this.k.equals(other.k);
  }

  @Override
  public final int hashCode() {
    // Folds each field into a multiply-by-31 chain seeded with the class name hash plus 527 (17 *
    // 31). Longs xor their high and low 32 bits, and k adds 0 in the same cases that equals treats
    // as empty.
    return ((((((((this.getClass().getName().hashCode() + 527) * 31 + this.a) * 31 + (int)(this.b ^ this.b >>> 32)) * 31 + iu.a(this.c)) * 31 + iu.a(this.d)) * 31 + (int)(this.e ^ this.e >>> 32)) * 31 + iu.a(this.f)) * 31 + ((this.g == null) ? 0 : this.g.hashCode())) * 31 + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
  }
}
