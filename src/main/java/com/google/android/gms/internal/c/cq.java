/*
 * Holds a single int field whose parser keeps only 0, 1 and 2. Any other value is handed, with the
 * stream rewound, to the two-argument a(in, tag). The size and write methods skip the field when
 * it is 0, so a parsed 0 and an absent field produce the same bytes.
 */
package com.google.android.gms.internal.c;

public final class cq extends iq<cq> {
  private int a;

  public cq() {
    this.a = 0;
    this.l = -1;
  }

  @Override
  protected final int a() {
    int size = super.a();
    if (this.a != 0) {
      size += io.b(1, this.a);
    }
    return size;
  }

  @Override
  public final iw a(in in) {
    return this.b(in);
  }

  private final cq b(in in) {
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
            switch (triggerType) {
              case 0:
              case 1:
              case 2: {
                // This continue resumes the outer while loop, not the inner switch.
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
      }
    }
  }

  @Override
  public final void a(io out) throws ed.c, ip {
    if (this.a != 0) {
      out.a(1, this.a);
    }
    super.a(out);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof cq)) {
      return false;
    }
    final cq other = (cq)obj;
    if (this.a != other.a) {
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
    // Seeds the hash with the class name hash plus 527, then folds in a and k by multiplying by
    // 31.
    return ((this.getClass().getName().hashCode() + 527) * 31 + this.a) * 31 + ((this.k == null || this.k.b()) ? 0 : this.k.hashCode());
  }
}
