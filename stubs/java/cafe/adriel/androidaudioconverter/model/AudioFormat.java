// Stand-in for AndroidAudioConverter's AudioFormat (not served): the target format; its lower-case name is the file extension.
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    MP3
}
