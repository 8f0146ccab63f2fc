/*
 * Defines the stored records and the store that holds them: one Db in memory, read from a JSON
 * file at first use and rewritten whole by save. Endpoints change the records' vars in place, and
 * act calls save after each non-GET request. Uploaded bytes sit in files named by id next to the
 * store file. The search index is a list of entries kept inside the same Db.
 */
package models

import java.io.File
import java.nio.file.Files
import java.time.Instant
import play.api.libs.json._
import play.api.mvc.FilePart

/**
 * Accepts any string; nothing checks its form.
 */
case class UUID(uuid: String) {
  def stringify = uuid
  override def toString = uuid
}
object UUID {
  def generate() = UUID(java.util.UUID.randomUUID.toString)
  /**
   * An id reads from and writes as a plain JSON string.
   */
  implicit val format: Format[UUID] = Format(Reads.of[String].map(UUID(_)), Writes(id => JsString(id.uuid)))
}

trait Followable { var followers: List[UUID] }
trait Item extends Followable {
  def name: String
  def created: Instant
}

case class TypedID(id: UUID, objectType: String)
/**
 * The vars change in place through follows, profile edits and views.
 */
case class User(id: UUID, fullName: String, email: String, var profile: JsObject = Json.obj(), var followedEntities: List[TypedID] = Nil,
  var followers: List[UUID] = Nil, var viewedDatasets: List[UUID] = Nil) extends Followable
case class Tag(id: UUID, name: String, userId: UUID, created: Instant)
case class Comment(id: UUID, author: UUID, text: String, posted: Instant)
case class Dataset(id: UUID, var name: String, var description: String, author: UUID, created: Instant, var files: List[UUID] = Nil,
  var tags: List[Tag] = Nil, var comments: List[Comment] = Nil, var license: Option[JsObject] = None, var notesHTML: Option[String] = None,
  var metadata: List[JsObject] = Nil, var userMetadata: JsObject = Json.obj(), var jsonld: List[JsObject] = Nil, var followers: List[UUID] = Nil) extends Item
/**
 * status starts as "UPLOADED"; isBeingProcessed treats anything but "PROCESSED" as pending.
 */
case class StoredFile(id: UUID, filename: String, contentType: String, length: Long, var status: String = "UPLOADED")
case class Collection(id: UUID, var name: String, var description: String, author: UUID, created: Instant, var datasets: List[UUID] = Nil,
  var previews: List[UUID] = Nil, var followers: List[UUID] = Nil) extends Item
case class Preview(id: UUID, file: Option[UUID], contentType: String)
case class CurationObject(id: UUID, name: String, author: String, dataset: UUID, files: List[UUID], var status: String)
case class Section(id: UUID, file: UUID, features: List[Double])
case class Geometry(id: UUID, filename: String, contentType: String, length: Long)
case class Entry(id: UUID, kind: String, text: String)
/**
 * Each list holds one kind of record, and the sensors are raw JSON objects.
 */
case class Db(var users: List[User] = Nil, var datasets: List[Dataset] = Nil, var files: List[StoredFile] = Nil,
  var collections: List[Collection] = Nil, var previews: List[Preview] = Nil, var curations: List[CurationObject] = Nil,
  var sections: List[Section] = Nil, var geometries: List[Geometry] = Nil, var sensors: List[JsObject] = Nil,
  var projects: List[String] = Nil, var index: List[Entry] = Nil)

/** The data, kept in memory and written as JSON to store.file after each change; uploads go to uploads/ beside it. */
object Store {
  /**
   * With default values, a stored document lacking a field that has a default still reads.
   */
  private val J = Json.using[Json.WithDefaultValues]
  implicit val typedIdFormat: OFormat[TypedID] = J.format[TypedID]
  implicit val userFormat: OFormat[User] = J.format[User]
  implicit val tagFormat: OFormat[Tag] = J.format[Tag]
  implicit val commentFormat: OFormat[Comment] = J.format[Comment]
  implicit val datasetFormat: OFormat[Dataset] = J.format[Dataset]
  implicit val fileFormat: OFormat[StoredFile] = J.format[StoredFile]
  implicit val collectionFormat: OFormat[Collection] = J.format[Collection]
  implicit val previewFormat: OFormat[Preview] = J.format[Preview]
  implicit val curationFormat: OFormat[CurationObject] = J.format[CurationObject]
  implicit val sectionFormat: OFormat[Section] = J.format[Section]
  implicit val geometryFormat: OFormat[Geometry] = J.format[Geometry]
  implicit val entryFormat: OFormat[Entry] = J.format[Entry]
  implicit val dbFormat: OFormat[Db] = J.format[Db]

  /**
   * Read once from store.file, with a default of data/store.json, and made absolute.
   */
  lazy val file = new File(play.api.Play.current.configuration.getString("store.file").getOrElse("data/store.json")).getAbsoluteFile
  /**
   * Loaded at first use; without a file the store starts empty.
   */
  lazy val db: Db = if (file.exists) Json.parse(Files.readAllBytes(file.toPath)).as[Db] else Db()

  def save(): Unit = {
    file.getParentFile.mkdirs()
    // Writes the whole store each time, creating the directory first.
    Files.write(file.toPath, Json.toBytes(Json.toJson(db)))
  }
  /**
   * Each upload lives at uploads/<id> beside the store file.
   */
  def upload(id: UUID) = new File(file.getParentFile, "uploads/" + id)
  def upload(id: UUID, bytes: Array[Byte]): Unit = {
    val f = upload(id)
    f.getParentFile.mkdirs()
    Files.write(f.toPath, bytes)
  }
  /** Keeps an uploaded part's bytes under a new id and makes the item that describes them. */
  def upload[T](part: FilePart)(item: (UUID, String, String, Long) => T): T = {
    val id = UUID.generate()
    upload(id, part.ref)
    // length is the byte count, and a part without a content type is recorded as
    // application/octet-stream.
    item(id, part.filename, part.contentType.getOrElse("application/octet-stream"), part.ref.length)
  }
  /**
   * Keeps the order of the given ids and skips any with no stored file.
   */
  def files(ids: List[UUID]) = ids.flatMap(id => db.files.find(_.id == id))

  def user(email: String) = db.users.find(_.email == email).getOrElse {
    // An unknown email creates and saves a user at once, named by the part before the @.
    val u = User(UUID.generate(), email.takeWhile(_ != '@'), email)
    db.users :+= u
    save()
    u
  }

  /** The search index: an entry holds the words an item is found by, until it is reindexed or deleted. */
  def index(id: UUID, kind: String, words: Seq[Any]): Unit = db.index = Entry(id, kind, words.mkString(" ").toLowerCase) :: db.index.filter(_.id != id)
  /**
   * Drops the entries of all given ids and passes over ids with no entry.
   */
  def unindex(ids: Seq[UUID]): Unit = db.index = db.index.filterNot(e => ids.contains(e.id))
}
