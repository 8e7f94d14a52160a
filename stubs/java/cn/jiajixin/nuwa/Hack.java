// Stand-in for the Nuwa hotfix library's marker class: the app's classes only name it, so it is
// an empty class.
package cn.jiajixin.nuwa;

public class Hack {
}
