/*
 * Holds three public fields written as field numbers 1, 3 and 4, with no field 2. The int is
 * enum-checked to 0 to 2, and the longs are read under tags 24 and 32. Callers can set the fields
 * directly, and size, write, equals and hashCode read them as they are at call time.
 */
package com.google.android.gms.internal.c;

public final class ct extends iq<ct> {
  public int a;
  public long b;
  public long c;

  public ct() {
    this.a = 0;
    this.b = 0L;
    this.c = 0L;
    this.l = -1;
  }

  @Override
  protected final int a() {
    int size = super.a();
    if (this.a != 0) {
      size += io.b(1, this.a);
    }
    if (this.b != 0L) {
      // b is field 3 and c is field 4, which is why the reader uses tags 24 (3 << 3) and 32 (4 <<
      // 3).
      size += io.b(3, this.b);
    }
    if (this.c != 0L) {
      size += io.b(4, this.c);
    }
    return size;
  }

  @Override
  public final iw a(in in) {
    return this.b(in);
  }

  private final ct b(in in) {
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
        case 8: {
          final int position = in.i();
          try {
            // Values outside 0 to 2 throw and are caught below; the message names TriggerType.
            final int type = in.d();
            switch (type) {
              case 0:
              case 1:
              case 2: {
                this.a = type;
                continue;
              }
              default: {
                throw new IllegalArgumentException(new StringBuilder(43).append(type).append(" is not a valid enum TriggerType").toString());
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
        case 24: {
          this.b = in.e();
          continue;
        }
        case 32: {
          this.c = in.e();
          continue;
        }
      }
    }
  }

  @Override
  public final void a(io out) throws ed.c, ip {
    if (this.a != 0) {
      out.a(1, this.a);
    }
    if (this.b != 0L) {
      out.a(3, this.b);
    }
    if (this.c != 0L) {
      out.a(4, this.c);
    }
    super.a(out);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ct)) {
      return false;
    }
    final ct other = (ct)obj;
    if (this.a != other.a) {
      return false;
    }
    if (this.b != other.b) {
      return false;
    }
    if (this.c != other.c) {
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
    return ((((this.getClass().getName().hashCode() + 527) * 31 + this.a) * 31 + (int)(this.b ^ this.b >>> 32)) * 31 + (int)(this.c ^ this.c >>> 32)) * 31 + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
  }
}
