/*
 * Lists the attachment options: none, camera, files, or camera and files.
 */
package app.outage.report

enum class AttachmentType {
    NONE,
    CAMERA,
    FILES,
    CAMERA_AND_FILES
}
