/*
 * The input state of a chat screen: nothing open, the keyboard up, or the emoticon board up.
 */
package chatinput

enum class InputMode {
    NormalMode, TextInput, EmoticonMode
}
