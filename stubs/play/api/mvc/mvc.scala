// Stand-in for Play Framework 2.2's play.api.mvc: only the members this project calls.
package play.api.mvc

import java.io.ByteArrayInputStream
import java.net.URLDecoder
import scala.collection.JavaConverters._
import org.apache.commons.fileupload.{FileUpload, RequestContext}
import org.apache.commons.fileupload.disk.DiskFileItemFactory
import play.api.libs.json.{JsValue, Json}
import play.api.templates.Html

trait Handler

class HandlerRef[T](call: => T, val handlerDef: play.core.Router.HandlerDef) { def handler = call }

case class Call(method: String, url: String) { override def toString = url }

trait RequestHeader {
  def method: String
  def path: String
  def queryString: Map[String, Seq[String]]
  /**
   * Unlike Play's Headers, which looks names up without regard to case, this is a plain map, so
   * lookups work only with the lower-case keys that Server builds.
   */
  def headers: Map[String, String]
}

case class Request[A](method: String, path: String, queryString: Map[String, Seq[String]], headers: Map[String, String], body: A) extends RequestHeader

object Request {
  def form(s: String): Map[String, Seq[String]] = s.split("&").toSeq.filter(_.nonEmpty).map(_.split("=", 2).map(URLDecoder.decode(_, "UTF-8")))
    .groupBy(_(0)).map { case (k, v) => k -> v.map(_.lift(1).getOrElse("")) }
}

/**
 * ref holds the uploaded bytes in memory, where Play's default multipart parser gives a
 * TemporaryFile.
 */
case class FilePart(key: String, filename: String, contentType: Option[String], ref: Array[Byte])
case class MultipartFormData(dataParts: Map[String, Seq[String]], files: Seq[FilePart])

class AnyContent(contentType: Option[String], bytes: Array[Byte]) {
  private def is(t: String) = contentType.exists(_.toLowerCase.startsWith(t))
  def asJson: Option[JsValue] = if (bytes.nonEmpty && (is("application/json") || is("text/json"))) Some(Json.parse(bytes)) else None
  def asFormUrlEncoded = if (is("application/x-www-form-urlencoded")) Some(Request.form(new String(bytes, "UTF-8"))) else None
  def asMultipartFormData = if (!is("multipart/form-data")) None else {
    val items = new FileUpload(new DiskFileItemFactory).parseRequest(new RequestContext {
      def getCharacterEncoding = "UTF-8"
      def getContentType = contentType.get
      def getContentLength = bytes.length
      def getInputStream = new ByteArrayInputStream(bytes)
    }).asScala
    val (fields, files) = items.partition(_.isFormField)
    Some(MultipartFormData(fields.groupBy(_.getFieldName).map { case (k, v) => k -> v.map(_.getString("UTF-8")) },
      files.filter(_.getName.nonEmpty).map(i => FilePart(i.getFieldName, i.getName, Option(i.getContentType), i.get))))
  }
}

trait Action[A] extends Handler { def apply(request: Request[A]): Result }

object Action {
  def apply(f: Request[AnyContent] => Result): Action[AnyContent] = new Action[AnyContent] { def apply(r: Request[AnyContent]) = f(r) }
  def apply(f: => Result): Action[AnyContent] = apply(_ => f)
}

class Result(val status: Int, val body: Array[Byte], val headers: Map[String, String]) {
  def withHeaders(h: (String, String)*) = new Result(status, body, headers ++ h)
  def as(contentType: String) = withHeaders("Content-Type" -> contentType)
}

class Status(code: Int) extends Result(code, Array(), Map()) {
  /**
   * Play needs an implicit Writeable for the content type at compile time; this stub accepts any
   * value and sends unmatched ones as their toString text.
   */
  def apply(content: Any): Result = content match {
    case j: JsValue => new Result(code, Json.toBytes(j), Map("Content-Type" -> "application/json"))
    case h: Html => new Result(code, h.toString.getBytes("UTF-8"), Map("Content-Type" -> "text/html; charset=utf-8"))
    case b: Array[Byte] => new Result(code, b, Map("Content-Type" -> "application/octet-stream"))
    case s => new Result(code, s.toString.getBytes("UTF-8"), Map("Content-Type" -> "text/plain; charset=utf-8"))
  }
}

trait Results {
  def Status(code: Int) = new Status(code)
  val Ok = Status(200)
  val BadRequest = Status(400)
  val Unauthorized = Status(401)
  val NotFound = Status(404)
  val InternalServerError = Status(500)
}
object Results extends Results

trait Controller extends Results
