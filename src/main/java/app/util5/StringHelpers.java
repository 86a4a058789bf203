/*
 * Static helpers that assemble strings with StringBuilder, plus one that navigates to a
 * destination id and one that throws unless its argument is null.
 */
package app.util5;

import androidx.compose.runtime.ComposerImpl;

import androidx.navigation.NavController;

import app.util2.CommonHelpers;

import com.lordazo.features.core.domain.model.State;

import java.util.ArrayList;
import androidx.navigation.ActionOnlyNavDirections;

public abstract class StringHelpers
{
   /**
    * int arithmetic wraps on overflow; e.g. seed 0, multiplier 31 and "a" (hashCode 97) give 3007.
    * A null val throws NullPointerException.
    */
   public static int combineHash(int seed, int multiplier, String val)
   {
      return (seed + val.hashCode()) * multiplier;
   }

   /**
    * The separator goes last, not between: ('/', "a", "b") gives "ab/".
    */
   public static String joinWithChar(char sep, String endpoint, String signingRegion)
   {
      return new StringBuilder(endpoint).append(signingRegion).append(sep).toString();
   }

   /**
    * Looks up the string resource text through CommonHelpers, appends it and then unit to sb, and
    * returns everything sb holds, including earlier content; sb itself is changed.
    */
   public static String appendFormatted(int text, ComposerImpl composer, StringBuilder sb, String unit)
   {
      sb.append(CommonHelpers.getStringResource(composer, text));
      sb.append(unit);
      return sb.toString();
   }

   public static String concatWithInt(String prefix, int number, String suffix)
   {
      return new StringBuilder(prefix).append(number).append(suffix).toString();
   }

   public static String concat(String a, String b)
   {
      return new StringBuilder(a).append(b).toString();
   }

   public static String concatFive(String a, String b, String c, String d, String e)
   {
      return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
   }

   /**
    * A null value appends "null".
    */
   public static String appendBoolAndChar(StringBuilder sb, Boolean value, char f)
   {
      sb.append(value);
      sb.append(f);
      return sb.toString();
   }

   public static String appendThree(StringBuilder sb, String a, String b, String suffix)
   {
      sb.append(a);
      sb.append(b);
      sb.append(suffix);
      return sb.toString();
   }

   /**
    * Order is sep, endpoint, sep2, signingRegion, val: (1, 2, "x", "y", "z") builds "x1y2z"; the
    * builder is returned unfinished.
    */
   public static StringBuilder buildWithInts(int endpoint, int signingRegion, String sep, String sep2, String val)
   {
      return new StringBuilder(sep).append(endpoint).append(sep2).append(signingRegion).append(val);
   }

   public static StringBuilder newBuilderWithChar(String endpoint, char sep)
   {
      return new StringBuilder().append(endpoint).append(sep);
   }

   public static StringBuilder newBuilderFive(String endpoint, String signingRegion, String sep, String sep2, String val)
   {
      return new StringBuilder(endpoint).append(signingRegion).append(sep).append(sep2).append(val);
   }

   public static void enqueuePageAction(int endpoint, NavController signingRegion)
   {
      signingRegion.navigate(new ActionOnlyNavDirections(endpoint));
   }

   public static void checkNull(Object a)
   {
      // Returns normally only for null; any other value, of any type, throws ClassCastException.
      if (a != null)
      {
         throw new ClassCastException();
      }
   }
}
