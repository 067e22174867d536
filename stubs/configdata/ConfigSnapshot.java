// Stand-in for the remote config library's snapshot of a stored config.
package configdata;

public class ConfigSnapshot {
}
