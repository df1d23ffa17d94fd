/*
 * Builds a table from LessonType ordinals to switch case numbers: ordinal 0 maps to 1, 1 to 2 and
 * 2 to 3.
 */
package unnamed;

public abstract class LessonTypeMapping {
   // Maps the enum's ordinals to the case numbers of switch statements
   public static final int[] $SwitchMap$unnamed$LessonType;

   static {
      int[] ordinals = new int[LessonType.values().length];
      // A NoSuchFieldError leaves that slot at 0.
      try {
         LessonType[] values = LessonType.$VALUES;
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         LessonType[] values = LessonType.$VALUES;
         ordinals[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         LessonType[] values = LessonType.$VALUES;
         ordinals[2] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$LessonType = ordinals;
   }
}
