/*
 * Reads and writes small text files line by line, and counts or deletes files on disk. Reading
 * uses a BufferedReader with the platform default charset and adds a newline after each line.
 * Writing uses RandomAccessFile, either overwriting from offset 0 after deleting the old file or
 * appending at the current length. readFile passes IO errors to the caller, ReadTxtFile logs them,
 * and both write methods drop them silently.
 */
package com.zalvetra.classroom.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

/**
 * @Description: 文件工具类
 */

public class ZYFileUtils {
    /**
     * Appends to the caller's buffer without clearing it, and gives every line, including the
     * last, a trailing "\n", so "a\nb" on disk yields "a\nb\n". A missing file throws
     * FileNotFoundException from FileInputStream.
     */
    public static void readToBuffer(StringBuffer buffer, String filePath) throws IOException {
        InputStream is = new FileInputStream(filePath);
        String line; // 用来保存每行读取的内容
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        line = reader.readLine(); // 读取第一行
        while (line != null) { // 如果 line 为空说明读完了
            buffer.append(line); // 将读到的内容添加到 buffer 中
            buffer.append("\n"); // 添加换行符
            line = reader.readLine(); // 读取下一行
        }
        reader.close();
        is.close();
    }

    //读取指定TXT文件的文件内容
    public static String ReadTxtFile(String strFilePath) {
        // Returns "" for a directory path or a file that cannot be opened. If reading fails
        // partway, it returns the lines gathered so far.
        String path = strFilePath;
        String content = ""; //文件内容字符串
        //打开文件

        File file = new File(path);
        //如果path是目录，直接返回空内容
        if (file.isDirectory()) {
            DebugUtil.e("TestFile", "The File doesn't not exist.");
            return content;
        }
        try {
            InputStream instream = new FileInputStream(file);
            //定义一个变量接收文本字符串里面的数据
            String line;
            //获取BufferedReader对象
            InputStreamReader inputreader
                    = new InputStreamReader(instream);
            //放进缓冲区
            BufferedReader buffreader = new BufferedReader(inputreader);
            //不为空就进行遍历
            while ((line = buffreader.readLine()) != null) {
                content += line + "\n";
            }
            //关闭输入流
            instream.close();
        } catch (FileNotFoundException e) {
            DebugUtil.e("TestFile", "The File doesn't not exist.");
        } catch (IOException e) {
            DebugUtil.e("TestFile", e.getMessage());
        }
        //返回最后结果
        return content;
    }

    /**
     * 清空文件，写入一行数据
     * @param strcontent
     * @param filePath
     */
    public static void WriteEmptyTxtFile(String strcontent, String filePath) {
        // After the delete and create, the file is empty, so writing from offset 0 leaves exactly
        // strcontent with no newline added. Any exception, such as one from a missing parent
        // directory, is swallowed.
        try {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            //不存在文件就创建一个
                if (!file.exists()) {
                    file.createNewFile();
                }

            //写入文件：使用RandomAccessFile
            RandomAccessFile randomFile = new RandomAccessFile(file, "rw");
            //从文件开头写入
            long fileLength = 0;
            //将写文件指针移到文件头。
            randomFile.seek(fileLength);

            // getBytes uses the platform default charset, the same one the read methods decode
            // with.
            randomFile.write(strcontent.getBytes());

            randomFile.close();
        } catch (Exception e) {
        }
    }


    /**
     * 追加写入文件,写入一行数据
     * @param strcontent
     * @param filePath
     */
    public static void WriteTxtFile(String strcontent, String filePath) {
        //每次写入时，都换行写
        String strContents = strcontent + "\n";
        // Appends strcontent plus "\n" at the end position taken from file.length(), so calls with
        // "a" and then "b" leave "a\nb\n". Failures are swallowed as in WriteEmptyTxtFile.
        try {
            File file = new File(filePath);
            //不存在文件就创建
            if (!file.exists()) {
                file.createNewFile();
            }
            //追加文件：使用RandomAccessFile
            RandomAccessFile randomFile = new RandomAccessFile(file, "rw");
            //文件长度，字节数
            long fileLength = file.length();
            //将写文件指针移到文件尾。
            randomFile.seek(fileLength);

            randomFile.write(strContents.getBytes());

            randomFile.close();
        } catch (Exception e) {
        }
    }

    /**
     * 读取指定文件的文件内容
     *
     * @param filePath 文件路径
     * @return
     * @throws IOException
     */
    public static String readFile(String filePath) throws IOException {
        StringBuffer sb = new StringBuffer();
        // Unlike ReadTxtFile, this method lets IO failures reach the caller as IOException.
        readToBuffer(sb, filePath);
        return sb.toString();
    }

    //返回当前目录下的文件个数
    public static int getFile(String path) {
        File[] files = new File(path).listFiles(); //返回当前目录的所有文件
        int file_num = 0; //用来统计文件的个数
        // listFiles returns null when path is not a directory or cannot be read, and the count is
        // then 0.
        if (files == null) {
            return file_num;
        }
        //循环取出当前目录下的所有文件
        for (int i = 0; i < files.length; i++) {
            if (!files[i].isDirectory()) {
                files[i].toString().substring(7, files[i].toString().length());
                file_num++;
            } else {
                getFile(files[i].toString()); //如果是目录就继续递归遍历
            }
        }
        return file_num;
    }

    /**
     * 递归删除子文件
     *
     * @param file
     */
    public static void DeleteSubFile(File file) {
        // A plain file is deleted. For a directory, each child is removed through DeleteFile while
        // the directory itself stays, so "d/x" and "d/sub/y" leave an empty "d".
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                return;
            }
            for (File file1 : childFile) {
                // DeleteFile is used here so that subdirectories are removed along with their
                // contents.
                DeleteFile(file1);
            }
        }
    }

    /**
     * 递归删除所有文件
     *
     * @param file
     */
    public static void DeleteFile(File file) {
        // Deletes bottom-up, because java.io.File.delete fails on a directory that is not empty,
        // so the children go before the directory itself. A failed delete is not reported.
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();// 空文件夹直接删除
                return;
            }
            for (File file1 : childFile) {
                DeleteFile(file1);
            }
            file.delete();// 子文件删完之后，再删除文件夹本身
        }
    }


}
