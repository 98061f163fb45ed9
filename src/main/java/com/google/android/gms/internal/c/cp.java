/*
 * Holds an int and a long as fields 1 and 2, and overrides iq's size, parse and write methods for
 * them. Field 1 is stored as read, with no range check.
 */
package com.google.android.gms.internal.c;

public final class cp extends iq<cp> {
  private int a;
  private long b;

  public cp() {
    this.a = 0;
    this.b = 0L;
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
    return size;
  }

  @Override
  public final iw a(in in) {
    while (true) {
      final int tag = in.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          // An unknown tag goes to the base class, and a false result from it ends parsing.
          if (!super.a(in, tag)) {
            return this;
          }
          continue;
        }
        case 8: {
          this.a = in.d();
          continue;
        }
        case 16: {
          // Tag 16 is field 2 as a varint (2 << 3 | 0).
          this.b = in.e();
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
    // A zero value is treated as unset, so it is neither written nor counted in a().
    if (this.b != 0L) {
      out.a(2, this.b);
    }
    super.a(out);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof cp)) {
      return false;
    }
    final cp other = (cp)obj;
    if (this.a != other.a) {
      return false;
    }
    if (this.b != other.b) {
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
    return (((this.getClass().getName().hashCode() + 527) * 31 + this.a) * 31 + (int)(this.b ^ this.b >>> 32)) * 31 + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
  }
}
