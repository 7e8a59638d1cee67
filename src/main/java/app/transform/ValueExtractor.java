package app.transform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps an item to its value.
public final class ValueExtractor
  extends Lambda
  implements Function1
{
  public static final ValueExtractor INSTANCE = new ValueExtractor();
  
  public ValueExtractor()
  {
    // Arity 1 matches the one-argument invoke.
    super(1);
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    Item item = (Item)paramObject;
    // Null passes the cast but throws here.
    Intrinsics.checkNotNullParameter(item, "it");
    return item.value;
  }
}
