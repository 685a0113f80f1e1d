// Stands for Gson under a second obfuscated name: the same as f_2.
package f.i.b;

public class f extends f_2 {
}
