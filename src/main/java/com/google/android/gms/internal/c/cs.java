/*
 * Holds one string as field 1 (tag 10, 1 << 3 | 2) and overrides iq's size, parse and write
 * methods for it.
 */
package com.google.android.gms.internal.c;

public final class cs extends iq<cs> {
  private String a;

  public cs() {
    this.a = "";
    this.l = -1;
  }

  @Override
  protected final int a() {
    int size = super.a();
    // Both null and "" count as unset, so neither is sized or written.
    if (this.a != null && !this.a.equals("")) {
      size += io.b(1, this.a);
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
          if (!super.a(in, tag)) {
            return this;
          }
          continue;
        }
        case 10: {
          // A repeated tag 10 overwrites the earlier value.
          this.a = in.b();
          continue;
        }
      }
    }
  }

  @Override
  public final void a(io out) throws ed.c, ip {
    if (this.a != null && !this.a.equals("")) {
      out.a(1, this.a);
    }
    super.a(out);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof cs)) {
      return false;
    }
    final cs other = (cs)obj;
    // equals still separates null from "", although both encode to the same bytes.
    if (this.a == null) {
      if (other.a != null) {
        return false;
      }
    }
    else if (!this.a.equals(other.a)) {
      return false;
    }
    if (this.k == null || this.k.b()) {
      return other.k == null || other.k.b();
    }
    return this.k.equals(other.k);
  }

  @Override
  public final int hashCode() {
    return ((this.getClass().getName().hashCode() + 527) * 31 + ((this.a == null) ? 0 : this.a.hashCode())) * 31 + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
  }
}
