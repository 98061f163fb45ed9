/*
 * Holds fields 1 to 3: an enum-checked int (0 to 3), a long, and a second int that must pass dd.a.
 * Both checked fields follow one pattern: remember in.i(), and if the check throws
 * IllegalArgumentException, rewind with in.e and pass the value to the two-argument a(in, tag). In
 * that case the field keeps its old value. Size, write, equals and hashCode cover the same three
 * fields plus the inherited k.
 */
package com.google.android.gms.internal.c;

public final class cr extends iq<cr> {
  private int a;
  private long b;
  private int c;

  public cr() {
    this.a = 0;
    this.b = 0L;
    this.c = 0;
    this.l = -1;
  }

  @Override
  protected final int a() {
    int size = super.a();
    if (this.a != 0) {
      size += io.b(1, this.a);
    }
    if (this.b != 0L) {
      size += io.b(2, this.b);
    }
    if (this.c != 0) {
      size += io.b(3, this.c);
    }
    return size;
  }

  @Override
  public final iw a(in in) {
    return this.b(in);
  }

  private final cr b(in in) {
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
            final int triggerType = in.d();
            // Only 0 to 3 are stored, and continue resumes the outer while loop.
            switch (triggerType) {
              case 0:
              case 1:
              case 2:
              case 3: {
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
        case 16: {
          this.b = in.e();
          continue;
        }
        case 24: {
          final int position = in.i();
          try {
            // Tag 24 is field 3, and a value is stored only when dd.a returns without throwing.
            this.c = dd.a(in.d());
          }
          catch (IllegalArgumentException ex) {
            in.e(position);
            this.a(in, tag);
          }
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
      out.a(2, this.b);
    }
    // A zero c counts as unset, as with the other fields, so a stored 0 is not written.
    if (this.c != 0) {
      out.a(3, this.c);
    }
    super.a(out);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof cr)) {
      return false;
    }
    final cr other = (cr)obj;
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
    // Longs contribute their high and low halves combined by xor, inside the same multiply-by-31
    // chain.
    return ((((this.getClass().getName().hashCode() + 527) * 31 + this.a) * 31 + (int)(this.b ^ this.b >>> 32)) * 31 + this.c) * 31 + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
  }
}
